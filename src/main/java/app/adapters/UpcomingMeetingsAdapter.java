/*
 * Shows upcoming meetings in a RecyclerView and binds each row's title, masked meeting id, start
 * date and time, host line and action buttons. While binding, it compares the meeting's host UUID
 * with the signed-in Firebase user's uid. For the host it shows the invite and start buttons,
 * hides join, and names the current user as host. For anyone else it does the reverse and shows
 * the host as Unknown. The id, date-time and host lines are built with String.format from string
 * resources, and three listeners tagged 0 to 2 for invite, join and start carry the holder and the
 * row's meeting.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.UpcomingMeetingsFragment.MeetingAction;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.models.MeetingDetails;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.MeetingActionClickListener;

/**
 * Adapter class that lists upcoming meetings.
 *
 * @param context          context is used to inflate the item views and to load string resources.
 * @param upcomingMeetings the list of meetings to be displayed.
 * @param clickListener    a listener that defines what happens when a meeting is clicked.
 */
public final class UpcomingMeetingsAdapter extends RecyclerView.Adapter<UpcomingMeetingsAdapter.UpcomingMeetingViewHolder> {
    public final Context context;
    public final Function2<MeetingAction, MeetingDetails, Unit> clickListener;
    public final List<MeetingDetails> meetings;

    /**
     * Every argument must be non-null, or Intrinsics.checkNotNullParameter throws with that
     * parameter's name. The unchecked cast on the listener holds because a function that accepts
     * supertypes of both arguments also accepts a MeetingAction and a MeetingDetails.
     */
    public UpcomingMeetingsAdapter(Context context, List<MeetingDetails> upcomingMeetings, Function2<? super MeetingAction, ? super MeetingDetails, Unit> clickListener) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (upcomingMeetings == null) {
            Intrinsics.checkNotNullParameter(upcomingMeetings, "upcomingMeetings");
            throw null;
        }
        if (clickListener == null) {
            Intrinsics.checkNotNullParameter(clickListener, "meetingClickListener");
            throw null;
        }
        this.context = context;
        meetings = upcomingMeetings;
        this.clickListener = (Function2<MeetingAction, MeetingDetails, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(UpcomingMeetingViewHolder holder, int position) {
        String timePattern;
        // Filled only in the host branch, from the signed-in user's display name. It becomes an
        // empty string when there is no user or no name.
        String hostName = null;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        
        MeetingDetails meetingDetails = this.meetings.get(position);
        if (meetingDetails == null) {
            Intrinsics.checkNotNullParameter(meetingDetails, "meetingDetails");
            throw null;
        }
        TextView titleView = holder.titleView;
        Intrinsics.checkNotNullExpressionValue(titleView, "tvMeetingTitle");
        titleView.setText(meetingDetails.getMeetingInfo().getMeetingTitle());

        TextView meetingIdView = holder.meetingIdView;
        Intrinsics.checkNotNullExpressionValue(meetingIdView, "tvMeetingId");
        // This resource is a format string whose one argument is the masked id, not the raw
        // meeting id.
        String idFormat = context.getString(R.string.upcoming_meetings_id);
        Intrinsics.checkNotNullExpressionValue(idFormat, "context.getString(R.string.upcoming_meetings_id)");
        Object[] idArgs = new Object[]{meetingDetails.getMaskedMeetingId()};
        String meetingIdText = String.format(idFormat, Arrays.copyOf(idArgs, idArgs.length));
        Intrinsics.checkNotNullExpressionValue(meetingIdText, "java.lang.String.format(format, *args)");
        meetingIdView.setText(meetingIdText);

        // The same start value is formatted twice: dd MMM yyyy gives the day, short month and
        // four-digit year, and hh:mm a gives a 12-hour clock with an AM/PM marker.
        String meetingDate = AppHelpers.formatSeconds(meetingDetails.getMeetingInfo().getStartTime(), "dd MMM yyyy");
        timePattern = "hh:mm a";
        String meetingTime = AppHelpers.formatSeconds(meetingDetails.getMeetingInfo().getStartTime(), timePattern);
        TextView dateTimeView = holder.dateTimeView;

        Intrinsics.checkNotNullExpressionValue(dateTimeView, "tvDateTime");
        // This format string takes the date as its first argument and the time as its second.
        String dateTimeFormat = context.getString(R.string.upcoming_meetings_date_time);
        Intrinsics.checkNotNullExpressionValue(dateTimeFormat, "context.getString(R.stri\u2026oming_meetings_date_time)");
        Object[] dateTimeArgs = new Object[]{meetingDate, meetingTime};
        String dateTimeText = String.format(dateTimeFormat, Arrays.copyOf(dateTimeArgs, dateTimeArgs.length));
        Intrinsics.checkNotNullExpressionValue(dateTimeText, "java.lang.String.format(format, *args)");
        dateTimeView.setText(dateTimeText);

        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        FirebaseUser currentUser = instance.currentUser;
        // The uid is null when no one is signed in. Otherwise the user is cast to
        // DefaultFirebaseUser and the uid is read from its stored user info.
        String uid = currentUser != null ? ((DefaultFirebaseUser) currentUser).userInfo.uid : null;
        TextView hostView;
        String hostText;
        // The comparison is case-sensitive and null-safe. If both the host UUID and the uid are
        // null, the row is still treated as the user's own meeting.
        if (StringsKt.equals(meetingDetails.getMeetingInfo().getHostUUID(), uid, false)) {
            View inviteButton = holder.inviteButton;
            Intrinsics.checkNotNullExpressionValue(inviteButton, "btnInviteMeeting");
            // Both branches set all three button visibilities because a recycled holder keeps the
            // previous row's state. INVISIBLE rather than GONE keeps the hidden button's space, so
            // the layout does not shift between host and guest rows.
            inviteButton.setVisibility(View.VISIBLE);
            View startButton = holder.startButton;
            Intrinsics.checkNotNullExpressionValue(startButton, "btnStartMeeting");
            startButton.setVisibility(View.VISIBLE);
            View joinButton = holder.joinButton;
            Intrinsics.checkNotNullExpressionValue(joinButton, "btnJoinMeeting");
            joinButton.setVisibility(View.INVISIBLE);
            hostView = holder.hostView;
            Intrinsics.checkNotNullExpressionValue(hostView, "tvHost");
            String hostMeFormat = context.getString(R.string.upcoming_meetings_host_me);
            Intrinsics.checkNotNullExpressionValue(hostMeFormat, "context.getString(R.stri\u2026pcoming_meetings_host_me)");
            Object[] hostMeArgs = new Object[1];
            // Reads the current user a second time, here to get the display name for the host
            // line.
            FirebaseAuth instance2 = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance2, "FirebaseAuth.getInstance()");
            FirebaseUser hostUser = instance2.currentUser;
            if (hostUser == null || (hostName = ((DefaultFirebaseUser) hostUser).userInfo.displayName) == null) {
                hostName = "";
            }
            hostMeArgs[0] = hostName;
            hostText = String.format(hostMeFormat, Arrays.copyOf(hostMeArgs, hostMeArgs.length));
        } else {
            View inviteButton = holder.inviteButton;
            Intrinsics.checkNotNullExpressionValue(inviteButton, "btnInviteMeeting");
            inviteButton.setVisibility(View.INVISIBLE);
            View startButton = holder.startButton;
            Intrinsics.checkNotNullExpressionValue(startButton, "btnStartMeeting");
            startButton.setVisibility(View.INVISIBLE);
            View joinButton = holder.joinButton;
            Intrinsics.checkNotNullExpressionValue(joinButton, "btnJoinMeeting");
            joinButton.setVisibility(View.VISIBLE);
            hostView = holder.hostView;
            Intrinsics.checkNotNullExpressionValue(hostView, "tvHost");
            String hostFormat = context.getString(R.string.upcoming_meetings_host);
            Intrinsics.checkNotNullExpressionValue(hostFormat, "context.getString(R.string.upcoming_meetings_host)");
            // Rows for a meeting the user does not host always show the fixed text Unknown as the
            // host name.
            Object[] hostArgs = new Object[]{"Unknown"};
            hostText = String.format(hostFormat, Arrays.copyOf(hostArgs, hostArgs.length));
        }
        Intrinsics.checkNotNullExpressionValue(hostText, "java.lang.String.format(format, *args)");
        hostView.setText(hostText);
        // Listeners are replaced on every bind so a reused holder never acts on the previous row's
        // meeting. The tags 0, 1 and 2 mark invite, join and start.
        holder.inviteButton.setOnClickListener(new MeetingActionClickListener(0, holder, meetingDetails));
        holder.joinButton.setOnClickListener(new MeetingActionClickListener(1, holder, meetingDetails));
        holder.startButton.setOnClickListener(new MeetingActionClickListener(2, holder, meetingDetails));
    }

    @Override
    public UpcomingMeetingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // With attachToRoot false the RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_upcoming_meeting, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new UpcomingMeetingViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public final class UpcomingMeetingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a way to reach the enclosing adapter.
         */
        public final UpcomingMeetingsAdapter adapter = UpcomingMeetingsAdapter.this;
        public TextView titleView;
        public TextView dateTimeView;
        public TextView meetingIdView;
        public TextView hostView;
        public TextView startButton;
        public TextView joinButton;
        public TextView inviteButton;

        public UpcomingMeetingViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            // Views are looked up once per holder and reused across binds. If an id is missing
            // from item_upcoming_meeting, the field stays null and the not-null checks in
            // onBindViewHolder reject it.
            titleView = (TextView) view.findViewById(R.id.tvMeetingTitle);
            meetingIdView = (TextView) view.findViewById(R.id.tvMeetingId);
            hostView = (TextView) view.findViewById(R.id.tvHost);
            dateTimeView = (TextView) view.findViewById(R.id.tvDateTime);

            inviteButton = (TextView) view.findViewById(R.id.btnInviteMeeting);
            joinButton = (TextView) view.findViewById(R.id.btnJoinMeeting);
            startButton = (TextView) view.findViewById(R.id.btnStartMeeting);
        }
    }


}
