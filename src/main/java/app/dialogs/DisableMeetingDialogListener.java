package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;

public final class DisableMeetingDialogListener implements DialogInterface.OnClickListener {
        public final MainActivity activity;

        public DisableMeetingDialogListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            Activity activity = this.activity;
            // The intent is a shared static field, so the extra written here stays on it for any
            // later launch that reuses it. The call is reopened only when the intent exists.
            Intent intent = JitsiCallActivity.launchIntent;
            if (intent != null) {
                intent.putExtra("showMeetingDialog", false);
                activity.startActivityForResult(intent, 1);
            }
        }
    }
