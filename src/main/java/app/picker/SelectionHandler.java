package app.picker;

import in.quadanex.views.PickerDialog;

import g.b.k.g_2;

import n.j.a.l_2;
import n.j.b.h_2;

/**
 * Callback that gets a chosen time text. It closes the dialog and forwards the text to the
 * picker's time listener.
 */
public final class SelectionHandler extends h_2 implements l_2<String, n.g_2> {
    public final g_2 dialog;
    public final PickerDialog pickerDialog;

    public SelectionHandler(g_2 dialog, PickerDialog pickerDialog) {
        super(1);
        this.dialog = dialog;
        this.pickerDialog = pickerDialog;
    }

    @Override // n.j.a.l_2
    public n.g_2 a(String str) {
        // A null string never reaches the listener: this branch always ends in an exception.
        if (str == null) {
            n.j.b.g_2.a("it");
            throw null;
        }
        this.dialog.dismiss();
        this.pickerDialog.onTimeTextChanged.a(str);
        return n.g_2.a;
    }
}
