package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

/**
 * Click handler for ProfileNameDialog. Index 0 is the close icon and 1 the confirm button. owner
 * must be a ProfileNameDialog, or the cast throws.
 */
public final class ProfileNameClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ProfileNameClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int which = index;
        if (which != 0) {
            if (which != 1) {
                // Any other index throws a NullPointerException.
                throw null;
            }
            // confirm button
            ProfileNameDialog dialog = (ProfileNameDialog) owner;
            EditText input = (EditText) dialog.findCachedView(ViewIds.etProfileName);
            dialog.setProfileNameClickListener.invoke(input.getText().toString());
            return;
        }
        // close icon
        ((ProfileNameDialog) owner).dismiss();
    }
}
