/*
 * Click handler that closes the dialog, ends any running call screen, and then starts the stored
 * meeting through MainActivity with the stored id and password.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;

/**
 * DialogInterface.OnClickListener that dismisses the dialog, finishes the running call screen and
 * starts the given meeting.
 */

public final class RejoinMeetingListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;
    public final String meetingId;
    public final String password;

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // activeInstance is a static reference and is null when no call screen is recorded.
            // Finishing that screen before starting the new meeting keeps the old call from
            // staying open beneath the new one.
            Activity activity = JitsiCallActivity.activeInstance;
            if (activity != null) {
                activity.finish();
            }
            MainActivity.startMeeting(mainActivity, meetingId, password, null, false, 12);
        }

    public RejoinMeetingListener(MainActivity mainActivity, String meetingId, String password) {
        this.mainActivity = mainActivity;
        this.meetingId = meetingId;
        this.password = password;
    }
}
