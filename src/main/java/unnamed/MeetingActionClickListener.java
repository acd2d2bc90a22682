/*
 * Forwards a click on one of an upcoming-meeting row's buttons to the adapter's click callback,
 * tagged with the MeetingAction that kind selects. The row's view holder and its MeetingDetails
 * are stored as plain Object and cast back on every click. The callback is reached through
 * holder.adapter.clickListener when the click happens, not when the listener is built.
 */
package unnamed;

import android.view.View;

import app.adapters.UpcomingMeetingsAdapter;
import app.fragments.UpcomingMeetingsFragment.MeetingAction;

import in.quadanex.models.MeetingDetails;

@SuppressWarnings({"unchecked", "unused"})
public final class MeetingActionClickListener implements View.OnClickListener {

    // Must be an UpcomingMeetingViewHolder; a wrong type is only caught by a ClassCastException
    // when the button is clicked.
    public final Object host;
    // Must be a MeetingDetails; it is passed unchanged as the callback's second argument.
    public final Object details;
    public final int kind;

    public MeetingActionClickListener(int kind, Object host, Object details) {
        this.kind = kind;
        this.host = host;
        this.details = details;
    }

    // kind selects which meeting button was clicked: 0 invite, 1 join, 2 start
    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                ((UpcomingMeetingsAdapter.UpcomingMeetingViewHolder)host).adapter.clickListener.invoke(MeetingAction.INVITE, (MeetingDetails)details);
                break;
            case 1:
                ((UpcomingMeetingsAdapter.UpcomingMeetingViewHolder)host).adapter.clickListener.invoke(MeetingAction.JOIN, (MeetingDetails)details);
                break;
            case 2:
                ((UpcomingMeetingsAdapter.UpcomingMeetingViewHolder)host).adapter.clickListener.invoke(MeetingAction.START, (MeetingDetails)details);
                break;
            default:
                throw null;
        }
    }
}
