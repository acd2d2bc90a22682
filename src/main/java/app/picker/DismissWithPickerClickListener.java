/*
 * Closes the AlertDialog when clicked, ignoring the clicked view. Both dialog references are fixed
 * at construction, and onClick reads only the AlertDialog and fires no picker callbacks.
 */
package app.picker;

import android.view.View;

import in.quadanex.views.PickerDialog;

import androidx.appcompat.app.AlertDialog;

public final class DismissWithPickerClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PickerDialog pickerDialog;

    public DismissWithPickerClickListener(AlertDialog dialog, PickerDialog pickerDialog) {
        this.dialog = dialog;
        this.pickerDialog = pickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
