/*
 * Handles the password dialog's clicks by index: 0 dismisses the owning dialog, and 1 reads the
 * password field and passes its text to joinMeetingClickListener. The owner is cast to
 * PasswordDialog on each click.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

public final class PasswordClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public PasswordClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int which = index;
        if (which != 0) {
            if (which != 1) {
                // Any other index ends in a NullPointerException.
                throw null;
            }
            // join button
            PasswordDialog dialog = (PasswordDialog) owner;
            EditText input = (EditText) dialog.findCachedView(ViewIds.etMeetingPassword);
            dialog.joinMeetingClickListener.invoke(input.getText().toString());
            return;
        }
        // close icon
        ((PasswordDialog) owner).dismiss();
    }
}
