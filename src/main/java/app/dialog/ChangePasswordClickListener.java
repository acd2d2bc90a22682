/*
 * Turns a click into one of two actions on a ChangePasswordDialog, picked by the id given at
 * construction: dismiss the dialog, or read its three password fields and pass their text to the
 * dialog's changePasswordListener. The dialog builds one listener of each kind in onViewCreated
 * and passes itself as target.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import kotlin.jvm.functions.Function3;

public final class ChangePasswordClickListener implements View.OnClickListener
{
    // 0 closes the dialog, 1 submits the entered passwords.
    public final int id;
    /**
     * Held as Object and cast to ChangePasswordDialog on every click.
     */
    public final Object target;

    public ChangePasswordClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.id) {
            case 0:
                ((ChangePasswordDialog)this.target).dismiss();
                return;
            case 1:
                // The listener is read when the click happens, not when this object is built, so
                // the dialog's host must set it before submit is pressed; if it is still null,
                // invoke throws a NullPointerException.
                Function3 listener = ((ChangePasswordDialog)this.target).changePasswordListener;

                view = ((ChangePasswordDialog)this.target).findCachedView(ViewIds.etCurrentPassword);
                String currentPassword = ((EditText)view).getText().toString();
                view = ((ChangePasswordDialog)this.target).findCachedView(ViewIds.etNewPassword);
                String newPassword = ((EditText)view).getText().toString();
                view = ((ChangePasswordDialog)this.target).findCachedView(ViewIds.etConfirmPassword);
                // The arguments go in field order: current, new, confirm. Nothing here compares
                // new with confirm.
                listener.invoke(currentPassword, newPassword, ((EditText)view).getText().toString());
                return;
            default:
                // Only ids 0 and 1 are handled; any other id throws a NullPointerException on
                // click.
                throw null;
        }
    }
}
