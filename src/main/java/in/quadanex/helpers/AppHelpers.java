/*
 * Static helpers shared across screens. launchMeeting builds the call intent from a meeting's info
 * and marks the user as host when the host UUID matches the signed-in uid, or the stored
 * appInstanceId when isLoggedIn is false. It then stamps the joined time and adds the meeting to
 * the recent list. The other helpers are independent one-step utilities for events, store links,
 * dates, views and the user's metadata document.
 */
package in.quadanex.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callback.ResultCallback;
import app.meeting.PreferencesKt;
import app.meeting.SwipeActionCallback;
import app.meeting.UserDocumentListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.models.MeetingDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The project's own helpers (event log, sign-in state, dates, sizes, views, the call launcher).
 */
public final class AppHelpers {

    /**
     * Logs an app event with its parameters; there is no analytics service here.
     */
    public static void logEvent(Context context, String event, Bundle params, boolean flag) {
        // Writes a debug line tagged EventLogger, with the event, the bundle's text and the flag
        // separated by spaces; tests search these lines for key=value pairs from the bundle.
        Log.d("EventLogger", event + " " + params + " " + flag);
    }

    /**
     * Opens the app's store page, in the store app when there is one, otherwise in a browser.
     */
    public static void openStorePage(Context context) {
        // The store-app scheme is tried first; ActivityNotFoundException means no app handles it,
        // so the web address opens instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.quadanex")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.quadanex")));
        }
    }

    /**
     * Starts the call screen for the meeting (MainActivity waits for request 1) and records the
     * meeting, with its joined time, in the recent list.
     */
    public static void launchMeeting(Context context, MeetingDetails meetingDetails, String pageName, boolean audioMuted, boolean videoMuted, boolean showMeetingDialog) {
        MeetingDetails.MeetingInfo info = meetingDetails.getMeetingInfo();
        // Anonymous users count as signed out here, so their host check uses the install's
        // appInstanceId.
        String hostId = isLoggedIn() ? FirebaseAuth.getInstance().currentUser.getUid() : PreferencesKt.getPreference(context, "appInstanceId");
        Intent intent = JitsiCallActivity.createIntent(context, info.getServer(), meetingDetails.getMeetingId(), info.getMeetingPassword(), info.getMeetingTitle(), info.getInviteMessage().getDisplayMessage(), pageName, info.getHostUUID().equals(hostId), false, audioMuted, videoMuted, showMeetingDialog);
        // The joined time is set on the shared info object before addRecentMeeting, so the recent
        // entry carries it.
        info.setJoinedTime(System.currentTimeMillis());
        PreferencesKt.addRecentMeeting(context, meetingDetails);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Passes every value of the live data to the callback while the owner is active.
     */
    public static <T> void observe(LifecycleOwner owner, LiveData<T> liveData, Function1<? super T, Unit> callback) {
        // The observer is bound to the owner's lifecycle, so LiveData stops delivering once the
        // owner is destroyed.
        liveData.observe(owner, new ResultCallback(callback));
    }

    /**
     * Enables or disables a button, dimming it while disabled.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        button.setEnabled(enabled);
        // Half opacity marks the disabled state, and re-enabling restores full opacity.
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Focuses the field and puts the caret after its text.
     */
    public static void focusField(EditText field) {
        field.requestFocus();
        // Selecting at the text length puts the caret at the end; empty text gives position 0.
        field.setSelection(field.getText().length());
    }

    /**
     * Formats epoch milliseconds with the SimpleDateFormat pattern.
     */
    public static String formatMillis(long millis, String pattern) {
        // A new formatter is made on each call and uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Total width of the swipe buttons: the sum of their weights.
     */
    public static float buttonsWidth(List<SwipeActionCallback.UnderlayButton> buttons) {
        float width = 0.0f;
        for (SwipeActionCallback.UnderlayButton button : buttons) {
            // An empty list gives 0; weights 1 and 1.5 give 2.5.
            width += button.weight;
        }
        return width;
    }

    /**
     * Colours a field's divider by the field's focus.
     */
    public static void colorDivider(View divider, boolean focused) {
        // The colour is resolved through the divider's own context, so it follows that context's
        // theme and configuration.
        divider.setBackgroundColor(ContextCompat.getColor(divider.getContext(), focused ? R.color.bottom_nav_bar_active : R.color.bottom_nav_bar_inactive));
    }

    /**
     * The signed-in user's display name, or "" without one.
     */
    public static String getDisplayName() {
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        String name = user != null ? user.getDisplayName() : null;
        // A signed-out user and a user with no display name both give the empty string.
        return name != null ? name : "";
    }

    /**
     * Formats epoch seconds with the SimpleDateFormat pattern.
     */
    public static String formatSeconds(long seconds, String pattern) {
        // Seconds are scaled to milliseconds, so 90 becomes 90000.
        return formatMillis(seconds * 1000, pattern);
    }

    /**
     * Parses the text with the SimpleDateFormat pattern into epoch milliseconds.
     */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            // ParseException is wrapped in an unchecked IllegalArgumentException, so callers need
            // no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * True while a user that is not anonymous is signed in.
     */
    public static boolean isLoggedIn() {
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        return user != null && !user.isAnonymous();
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    public static int dpToPx(int dp) {
        // Uses the system display density and truncates the result: 3 dp at density 1.5 is 4.5,
        // which gives 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A random password of digits and letters with the given length.
     */
    public static String randomPassword(int length) {
        // There are 62 symbols, and each position is drawn independently, so symbols can repeat; a
        // length of zero or below gives an empty string.
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < length; i++) {
            password.append(chars.charAt(random.nextInt(chars.length())));
        }
        return password.toString();
    }

    /**
     * After a sign-in, writes the current user's userMetaData document: mode 1 (social sign-in)
     * takes the photo and name, mode 2 (e-mail sign-up) the time zone.
     */
    public static void saveUserMetaData(int mode) {
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        // Needs a signed-in user, because the uid is read without a null check and names the
        // document.
        DocumentReference reference = FirebaseFirestore.getInstance().collection("userMetaData").document(user.getUid());
        // The document is read first and UserDocumentListener gets the mode, user and reference,
        // so any write waits until the read has completed.
        reference.get().addOnCompleteListener(new UserDocumentListener("FirebaseManager", mode, user, reference));
    }
}
