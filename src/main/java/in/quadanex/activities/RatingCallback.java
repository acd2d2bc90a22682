/*
 * Runs after the rating dialog opened in MainActivity.onActivityResult reports a rating. It shows
 * the activity's interstitial if one is loaded and logs a call_quality event with the meeting ID
 * from the result intent. For a 5-star rating it then decides, from the stored rate_type,
 * rate_version and rate_time preferences, whether to ask for a store rating. The buttons of that
 * prompt are RateDialogListener instances that write those same preferences back.
 */
package in.quadanex.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AlertDialog;

import app.dialog.RateDialog;
import app.meeting.PreferencesKt;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.AdsClientLog;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import in.quadanex.helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

final class RatingCallback implements RateDialog.RatingListener {
    final MainActivity activity;
    /**
     * The activity result intent, which may be null; in that case meetingId is logged as null.
     */
    final Intent data;

    RatingCallback(MainActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * The ad is shown only when its manager exists and reports loaded. A RemoteException from that
     * query is logged and treated as not loaded.
     */
    @Override
    public final void onRated(Float rating) {
        MainActivity activity = this.activity;
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        InterstitialAdImpl adImpl = interstitialAd.impl;
        if (adImpl == null) {
            throw null;
        }
        boolean loaded;
        try {
            if (adImpl.adManager != null) {
                loaded = adImpl.adManager.isLoaded();
            } else {
                loaded = false;
            }
        } catch (RemoteException e) {
            AdsClientLog.e("#007 Could not call remote method.", e);
            loaded = false;
        }
        if (loaded) {
            InterstitialAd loadedAd = activity.interstitialAd;
            if (loadedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            }
            loadedAd.show();
        }
        // Logs the call quality event
        Intent intent = data;
        Bundle bundle = new Bundle();
        bundle.putString("meetingId", intent != null ? intent.getStringExtra("meetingId") : null);
        // A positive rating is logged as given. Zero or below is logged as 5 with the dismiss and
        // auto_rating flags set. Example: 3.5 logs rating 3.5, while 0 logs rating 5 plus both
        // flags.
        if (Float.compare(rating, 0) > 0) {
            Intrinsics.checkNotNullExpressionValue(rating, "rating");
            bundle.putFloat("rating", rating);
        } else {
            bundle.putInt("rating", 5);
            bundle.putBoolean("dismiss", true);
            bundle.putBoolean("auto_rating", true);
        }
        AppHelpers.logEvent(activity, "call_quality", bundle, true);
        // Only an exact 5.0 can lead to the store prompt. A dismissal logged as 5 does not count,
        // because rating itself stays 0.
        if (rating.floatValue() == 5.0) {
            String rateType = PreferencesKt.getPreference(activity, "rate_type");
            String rateVersion = PreferencesKt.getPreference(activity, "rate_version");
            String rateTime = PreferencesKt.getPreference(activity, "rate_time");
            boolean showRateDialog;
            check: {
                // A stored rate_version that is not older than 2.0.2 suppresses the prompt. Since
                // Rate Now stores 2.0.2, rating once keeps the prompt away while this literal
                // stays the same.
                if (rateVersion.length() != 0) {
                    if (!isOlderVersion(rateVersion, "2.0.2")) {
                        showRateDialog = false;
                        break check;
                    }
                }
                // With no stored time the prompt shows. Otherwise days is the whole number of days
                // since rate_time. The prompt shows for rate_now (reached only with an older
                // stored version), for no_thanks after 10 days and for later after 5; any other
                // type gives none. Example: later stored 6 days ago gives a prompt, and 3 days ago
                // gives none.
                if (rateTime.length() != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Long time = Long.valueOf(rateTime);
                    Intrinsics.checkNotNullExpressionValue(time, "java.lang.Long.valueOf(rateTime)");
                    int days = (int) ((currentTimeMillis - time) / 86400000);
                    if (!Intrinsics.areEqual(rateType, "rate_now")
                            && (!Intrinsics.areEqual(rateType, "no_thanks") || days < 10)
                            && (!Intrinsics.areEqual(rateType, "later") || days < 5)) {
                        showRateDialog = false;
                    } else {
                        showRateDialog = true;
                    }
                } else {
                    showRateDialog = true;
                }
            }
            if (showRateDialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The prompt is not cancelable, so the user leaves it only through one of the
                // three buttons, each of which records a choice.
                builder.setCancelable(false);
                builder.setTitle("Rate this app");
                builder.setMessage("If you enjoy using this app, would you mind taking a moment to rate it? It won't take more than a minute. Thank you for your support!");
                builder.setPositiveButton("Rate Now", new RateDialogListener(0, this));
                builder.setNeutralButton("Later", new RateDialogListener(1, this));
                builder.setNegativeButton("No, thanks", new RateDialogListener(2, this));
                Dialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                dialog.show();
            }
        }
    }

    // Compares dotted version names part by part
    private static boolean isOlderVersion(String version, String current) {
        // Missing parts count as 0, and the first unequal part decides. Example: "2.0" against
        // "2.0.2" compares 2 with 2, 0 with 0, then 0 with 2, so it is older. "2.1" stops at 1
        // against 0 and is not older. Equal versions return false.
        String[] parts = version.split("\\.");
        String[] currentParts = current.split("\\.");
        for (int index = 0; index < Math.max(parts.length, currentParts.length); index++) {
            int part = index < parts.length ? parseVersionPart(parts[index]) : 0;
            int currentPart = index < currentParts.length ? parseVersionPart(currentParts[index]) : 0;
            if (part != currentPart) {
                return part < currentPart;
            }
        }
        return false;
    }

    /**
     * Parts are trimmed first, and non-numeric parts parse as 0, so "2.beta" compares like "2.0".
     */
    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
