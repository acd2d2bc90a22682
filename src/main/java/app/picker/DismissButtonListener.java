/*
 * Click listener that closes the AlertDialog it was built with; the clicked view is ignored and
 * nothing else happens.
 */
package app.picker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
