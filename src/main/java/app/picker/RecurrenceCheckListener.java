/*
 * Handles a choice in the repeat-option radio group. It records the checked button id on the
 * PickerDialog, maps that id to a localized schedule label, closes the AlertDialog and then hands
 * the label to the picker's repeat callback. The id reaches setRepeatOption unchanged, while the
 * callback receives only the display text.
 */
package app.picker;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import in.quadanex.R;
import in.quadanex.views.PickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecurrenceCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup radioGroup;
    public final AlertDialog dialog;
    public final PickerDialog pickerDialog;

    public RecurrenceCheckListener(RadioGroup radioGroup, AlertDialog dialog, PickerDialog pickerDialog) {
        this.radioGroup = radioGroup;
        this.dialog = dialog;
        this.pickerDialog = pickerDialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int resId;
        // Stored before the switch, so the picker keeps the raw id even when that id falls to the
        // default label.
        this.pickerDialog.setRepeatOption(checkedId);
        switch (checkedId) {
            case R.id.radioButtonBiWeek:
                resId = R.string.meeting_schedule_every_2_weeks;
                break;
            case R.id.radioButtonDay:
                resId = R.string.meeting_schedule_every_day;
                break;
            case R.id.radioButtonMonth:
                resId = R.string.meeting_schedule_every_month;
                break;
            case R.id.radioButtonWeek:
                resId = R.string.meeting_schedule_every_week;
                break;
            case R.id.radioButtonYear:
                resId = R.string.meeting_schedule_every_year;
                break;
            // Any id outside the five listed buttons yields the never label, such as -1 after the
            // group is cleared.
            default:
                resId = R.string.meeting_schedule_never;
                break;
        }
        this.dialog.dismiss();
        Function1<String, Unit> listener = this.pickerDialog.getOnRepeatSelected();
        String string = this.radioGroup.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        listener.invoke(string);
    }
}
