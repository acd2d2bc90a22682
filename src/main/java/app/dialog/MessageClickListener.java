/*
 * Dispatches clicks for MessageDialog by index: 0 calls the primary callback, 1 calls the
 * secondary callback, and 2 dismisses the dialog. Neither callback branch dismisses anything
 * itself; that is left to the callback, which receives the dialog so it can do so.
 */
package app.dialog;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public MessageClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int which = index;
        if (which != 0) {
            if (which != 1) {
                if (which != 2) {
                    // Indexes above 2 or below 0 end in a NullPointerException.
                    throw null;
                }
                // close icon
                ((MessageDialog) owner).dismiss();
                return;
            }
            // secondary button
            MessageDialog dialog = (MessageDialog) owner;
            // Both button callbacks receive the dialog's getDialog().
            dialog.secondaryClickListener.invoke(dialog.getDialog());
            return;
        }
        // primary button
        MessageDialog dialog = (MessageDialog) owner;
        dialog.primaryClickListener.invoke(dialog.getDialog());
    }
}
