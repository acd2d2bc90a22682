/*
 * Kotlin one-argument function object that takes a chosen time-zone string, closes the
 * AlertDialog, then forwards the string to the PickerDialog's time-zone callback and returns Unit.
 * A null argument fails the Kotlin non-null parameter check before the dialog is touched.
 */
package app.picker;

import androidx.appcompat.app.AlertDialog;

import in.quadanex.views.PickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AlertDialog dialog;
    public final PickerDialog pickerDialog;

    public SelectionHandler(AlertDialog dialog, PickerDialog pickerDialog) {
        super(1);
        this.dialog = dialog;
        this.pickerDialog = pickerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String timeZone) {
        if (timeZone == null) {
            Intrinsics.checkNotNullParameter(timeZone, "it");
            throw null;
        }
        this.dialog.dismiss();
        this.pickerDialog.getOnTimeZoneSelected().invoke(timeZone);
        return Unit.INSTANCE;
    }
}
