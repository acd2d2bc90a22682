/*
 * Flips a settings toggle when its row in MeetingSettingsFragment is clicked. The id picks the
 * toggle: 0 video, 1 audio, 2 show name, 3 copy invite link, 4 closed captions. Setting the toggle
 * fires its ToggleCheckListener, so a row click is stored the same way as a tap on the toggle
 * itself.
 */
package app.fragments;

import android.view.View;

import app.ids.ViewIds;
import in.quadanex.views.fontawesome.FontAwesomeToggleButton;

public final class ToggleClickListener implements View.OnClickListener
{
    // Selects which setting row this listener flips.
    public final int id;
    /**
     * Held as Object and cast to MeetingSettingsFragment for view lookups.
     */
    public final Object target;

    public ToggleClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.id) {
            case 0:
                // The toggle is looked up twice, but both calls go through findCachedView and
                // return the same cached view.
                FontAwesomeToggleButton videoToggle = (FontAwesomeToggleButton)((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleVideo);
                view = ((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleVideo);
                // x ^ true equals !x, so a checked toggle becomes unchecked and the other way
                // round.
                videoToggle.setChecked(((FontAwesomeToggleButton)view).isChecked() ^ true);
                return;
            case 1:
                FontAwesomeToggleButton audioToggle = (FontAwesomeToggleButton)((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleAudio);
                view = ((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleAudio);
                audioToggle.setChecked(((FontAwesomeToggleButton)view).isChecked() ^ true);
                return;
            case 2:
                FontAwesomeToggleButton showNameToggle = (FontAwesomeToggleButton)((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleShowName);
                view = ((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleShowName);
                showNameToggle.setChecked(((FontAwesomeToggleButton)view).isChecked() ^ true);
                return;
            case 3:
                FontAwesomeToggleButton copyInviteToggle = (FontAwesomeToggleButton)((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleCopyInviteLink);
                view = ((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleCopyInviteLink);
                copyInviteToggle.setChecked(((FontAwesomeToggleButton)view).isChecked() ^ true);
                return;
            // Ids other than 0–4 throw a NullPointerException. Placing default before case 4 does
            // not matter, since the switch jumps by value.
            default:
                throw null;
            case 4:
                FontAwesomeToggleButton captionsToggle = (FontAwesomeToggleButton)((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleClosedCaptions);
                view = ((MeetingSettingsFragment)this.target).findCachedView(ViewIds.toggleClosedCaptions);
                // As the last case, it leaves the switch without a return.
                captionsToggle.setChecked(((FontAwesomeToggleButton)view).isChecked() ^ true);
        }
    }
}
