/*
 * Handles the three buttons of the store-rating prompt built in RatingCallback. Each press records
 * the choice under rate_type and the current time in milliseconds under rate_time. Rate Now also
 * stores rate_version 2.0.2 and opens the store page. RatingCallback reads these values back to
 * decide whether to prompt again.
 */
package in.quadanex.activities;

import android.content.DialogInterface;

import app.meeting.PreferencesKt;

import in.quadanex.helpers.AppHelpers;


public final class RateDialogListener implements DialogInterface.OnClickListener {
    // 0 = rate now, 1 = later, 2 = no thanks
    public final int action;
    /**
     * Held as Object but cast to RatingCallback in each handled branch to reach its activity.
     */
    public final Object callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selected = action;
        if (selected != 0) {
            if (selected != 1) {
                if (selected != 2) {
                    // An action outside 0, 1 and 2 throws NullPointerException and stores nothing.
                    throw null;
                }
                PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_type", "no_thanks");
                PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_time", String.valueOf(System.currentTimeMillis()));
                return;
            }
            PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_type", "later");
            PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_time", String.valueOf(System.currentTimeMillis()));
            return;
        }
        PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_type", "rate_now");
        PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_version", "2.0.2");
        PreferencesKt.setPreference(((RatingCallback) callback).activity, "rate_time", String.valueOf(System.currentTimeMillis()));
        AppHelpers.openStorePage(((RatingCallback) callback).activity);
    }

    public RateDialogListener(int action, Object callback) {
        this.action = action;
        this.callback = callback;
    }
}
