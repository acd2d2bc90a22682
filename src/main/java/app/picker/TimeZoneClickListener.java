/*
 * Handles a tap on one time-zone row. Through the holder's adapter it reaches the PickerDialog,
 * stores the model's zone id and display label there, then passes the same label to the adapter's
 * listener.
 */
package app.picker;

import android.view.View;

import in.quadanex.models.TimeZone;
import in.quadanex.views.PickerDialog;

public final class TimeZoneClickListener implements View.OnClickListener {
    public final PickerDialog.TimeZoneAdapter.TimeZoneViewHolder holder;
    public final TimeZone timeZone;
    public final String label;

    public TimeZoneClickListener(PickerDialog.TimeZoneAdapter.TimeZoneViewHolder timeZoneViewHolder, TimeZone timeZone, String str) {
        this.holder = timeZoneViewHolder;
        this.timeZone = timeZone;
        this.label = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is set before the text and the callback, so the listener sees the dialog already
        // updated.
        this.holder.getAdapter().getDialog().setTimeZoneId(this.timeZone.getTimeZoneId());
        PickerDialog.TimeZoneAdapter.TimeZoneViewHolder timeZoneViewHolder = this.holder;
        PickerDialog.TimeZoneAdapter timeZoneAdapter = timeZoneViewHolder.getAdapter();
        String str = this.label;
        timeZoneAdapter.getDialog().setTimeZoneText(str);
        timeZoneViewHolder.getAdapter().getListener().invoke(str);
    }
}
