/*
 * Shows a list of past meetings in a RecyclerView. onCreateViewHolder inflates an item_history
 * row, and the holder looks up its title, date and rejoin views once; onBindViewHolder then fills
 * them from the meeting at that position. Each row gets two click listeners, one on the whole row
 * and one on the rejoin button, and both carry the holder and that row's meeting. The holder keeps
 * a reference back to this adapter. The list is stored by reference, so getItemCount reports its
 * current size.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.quadanex.R;
import in.quadanex.models.MeetingDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.MeetingDetailsClickListener;

/**
 * Adapter class that lists recent meetings.
 *
 * @param context        context is used to inflate the item views.
 * @param recentMeetings the list of meetings to be displayed.
 * @param clickListener  a listener that defines what happens when a meeting is clicked.
 */
public final class RecentMeetingsAdapter extends RecyclerView.Adapter<RecentMeetingsAdapter.RecentMeetingViewHolder> {
    public final Context context;
    public final Function1<MeetingDetails, Unit> clickListener;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount. The constructor assigns the
     * caller's list directly and does not copy it.
     */
    public final List<MeetingDetails> meetings;

    /**
     * Every argument must be non-null: a null one makes Intrinsics.checkNotNullParameter throw
     * with that parameter's name, so the throw null after it is not reached. The unchecked cast on
     * the listener holds because a function that accepts any supertype of MeetingDetails also
     * accepts a MeetingDetails.
     */
    public RecentMeetingsAdapter(Context context, List<MeetingDetails> recentMeetings, Function1<? super MeetingDetails, Unit> clickListener) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (recentMeetings == null) {
            Intrinsics.checkNotNullParameter(recentMeetings, "recentMeetings");
            throw null;
        }
        if (clickListener == null) {
            Intrinsics.checkNotNullParameter(clickListener, "meetingClickListener");
            throw null;
        }
        this.context = context;
        meetings = recentMeetings;
        this.clickListener = (Function1<MeetingDetails, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(RecentMeetingViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        
        // A null entry in the list is rejected here with an exception rather than leaving the row
        // blank.
        MeetingDetails meetingDetails = this.meetings.get(position);
        if (meetingDetails == null) {
            Intrinsics.checkNotNullParameter(meetingDetails, "meetingDetails");
            throw null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The joined time is passed as milliseconds against the current clock. DAY_IN_MILLIS as
        // the minimum resolution rounds the label to whole days, so a meeting joined an hour ago
        // reads as today rather than as a count of hours.
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(meetingDetails.getMeetingInfo().getJoinedTime(), currentTimeMillis, DateUtils.DAY_IN_MILLIS);

        TextView textView = holder.titleView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvMeetingTitle");
        textView.setText(meetingDetails.getMeetingInfo().getMeetingTitle());
        TextView textView2 = holder.dateTimeView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvDateTime");
        textView2.setText(relativeTimeSpanString);
        // Listeners are set again on every bind because holders are reused for other positions.
        // The tags 0 and 1 tell the row click apart from the rejoin click.
        holder.itemView.setOnClickListener(new MeetingDetailsClickListener(0, holder, meetingDetails));
        holder.rejoinButton.setOnClickListener(new MeetingDetailsClickListener(1, holder, meetingDetails));
        
    }

    @Override
    public RecentMeetingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // With attachToRoot false the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_history, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new RecentMeetingViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public final class RecentMeetingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a way to reach the enclosing adapter.
         */
        public final RecentMeetingsAdapter adapter = RecentMeetingsAdapter.this;
        public TextView titleView;
        public TextView dateTimeView;
        public TextView rejoinButton;

        public RecentMeetingViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            titleView = (TextView) view.findViewById(R.id.tvMeetingTitle);
            dateTimeView = (TextView) view.findViewById(R.id.tvDateTime);
            rejoinButton = (TextView) view.findViewById(R.id.btnRejoinMeeting);
        }
    }

}
