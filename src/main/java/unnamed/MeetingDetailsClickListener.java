/*
 * Forwards a click on a recent-meeting row to its adapter's click callback with that row's
 * MeetingDetails. The host is cast to RecentMeetingViewHolder on each click, and its
 * adapter.clickListener is looked up at that moment.
 */
package unnamed;

import android.view.View;

import app.adapters.RecentMeetingsAdapter;

import in.quadanex.models.MeetingDetails;

@SuppressWarnings({"unchecked", "unused"})
public final class MeetingDetailsClickListener implements View.OnClickListener {

    public final Object host;
    public final Object details;
    public final int kind;

    public MeetingDetailsClickListener(int kind, Object host, Object details) {
        this.kind = kind;
        this.host = host;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 make the same call, so the callback cannot tell which of the two kinds was
        // clicked.
        switch(kind) {
            case 0:
                ((RecentMeetingsAdapter.RecentMeetingViewHolder)host).adapter.clickListener.invoke((MeetingDetails)details);
                break;
            case 1:
                ((RecentMeetingsAdapter.RecentMeetingViewHolder)host).adapter.clickListener.invoke((MeetingDetails)details);
                break;
            default:
                throw null;
        }
    }
}
