/*
 * Writes one boolean to the "in.quadanex" preferences each time a settings toggle changes. The id
 * chosen at construction picks the key: 0 "closedCaptions", 1 "turnOffVideo", 2 "muteAudio", 3
 * "showName", 4 "autoCopyInvite". MeetingSettingsFragment creates one per toggle, after restoring
 * that toggle's state.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Stores one toggle's new state in the "in.quadanex" shared preferences. target must be a
 * MeetingSettingsFragment.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
    // Selects which preference this listener stores.
    public final int id;
    /**
     * Cast to MeetingSettingsFragment only to obtain a Context.
     */
    public final Object target;

    public ToggleCheckListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch(this.id) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the change fires.
                Context context = ((MeetingSettingsFragment)this.target).requireContext();
                SharedPreferences.Editor editor = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
                editor.putBoolean("closedCaptions", checked);
                // apply updates the in-memory values at once and writes to disk in the background,
                // so a read right after sees the new value.
                editor.apply();
                return;
            case 1:
                context = ((MeetingSettingsFragment)this.target).requireContext();
                editor = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
                // Id 1 is the video toggle, one above ToggleClickListener's id 0 for the same row.
                editor.putBoolean("turnOffVideo", checked);
                editor.apply();
                return;
            case 2:
                context = ((MeetingSettingsFragment)this.target).requireContext();
                editor = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
                editor.putBoolean("muteAudio", checked);
                editor.apply();
                return;
            case 3:
                context = ((MeetingSettingsFragment)this.target).requireContext();
                editor = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
                editor.putBoolean("showName", checked);
                editor.apply();
                return;
            case 4:
                context = ((MeetingSettingsFragment)this.target).requireContext();
                editor = context.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).edit();
                editor.putBoolean("autoCopyInvite", checked);
                editor.apply();
                return;
            default:
                // Ids outside 0–4 throw a NullPointerException.
                throw null;
        }
    }
}
