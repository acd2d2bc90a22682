/*
 * Handles the version update dialog's button: it sends the user to the app's store page and, when
 * the upgrade is forced, closes MainActivity instead of letting the user go back to it.
 */
package app.dialogs;

import android.content.DialogInterface;

import in.quadanex.activities.MainActivity;
import in.quadanex.helpers.AppHelpers;

/**
 * Button of the version update dialog. It opens the app's store page and, on a forced upgrade,
 * finishes the activity.
 */
public final class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean forceUpgrade;

    public VersionUpdateClickListener(MainActivity activity, boolean forceUpgrade) {
        this.activity = activity;
        this.forceUpgrade = forceUpgrade;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppHelpers.openStorePage(activity);
        // A non-forced update leaves the activity running.
        if (forceUpgrade) {
            activity.finish();
        }
    }
}
