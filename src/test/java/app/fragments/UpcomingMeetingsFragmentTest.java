/*
 * Robolectric tests of the upcoming meetings tab. They cover a scheduled meeting's row text, its
 * invite and start actions, which meetings the list keeps and in what order, and the empty-state
 * message and action. AppDriver.schedule creates meetings from a title plus start and end offsets
 * from now. The tests read the stored userData document to rebuild the expected meeting ID, time
 * and invite text. text reads a TextView's text from a row or page.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.UpcomingMeetingsAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;
import in.quadanex.activities.SocialLoginActivity;
import in.quadanex.models.MeetingDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static in.quadanex.activities.AppDriver.idle;
import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.nextStarted;
import static in.quadanex.activities.AppDriver.schedule;
import static in.quadanex.activities.AppDriver.signUp;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class UpcomingMeetingsFragmentTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void upcomingShowsTheScheduledMeetingWithInviteAndStart() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        // A Main closed on this tab hears of the user's meetings no more.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        tab(closed.get(), R.id.navigation_schedule);
        closed.pause().stop().destroy();
        MainActivity activity = main();
        schedule(activity, "Planning", 3600, 5400);
        tab(activity, R.id.navigation_schedule);

        // A single scheduled meeting gives one visible row.
        RecyclerView list = activity.findViewById(R.id.rvUpcomingMeetings);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        HashMap<String, Object> user = FirebaseFirestore.getInstance().client
                .read("userData/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        // The first upcoming_meetings entry is the meeting just scheduled. Its meetingId and
        // startTime build the expected ID and time text; startTime is multiplied by 1000 because
        // Date takes milliseconds.
        HashMap<?, ?> stored = (HashMap<?, ?>) ((List<?>) user.get("upcoming_meetings")).get(0);
        String id = (String) stored.get("meetingId");
        long start = (Long) stored.get("startTime") * 1000;
        assertEquals("Planning", text(row, R.id.tvMeetingTitle));
        // The row shows the ID masked the same way MeetingDetails.getMaskedMeetingId masks it, so
        // the expected text is built through that method.
        assertEquals("Meeting ID: " + new MeetingDetails("scheduled", id,
                new MeetingDetails.MeetingInfo()).getMaskedMeetingId(), text(row, R.id.tvMeetingId));
        // For the signed-in host, the line reads the display name followed by "(you)".
        assertEquals("Host: Ana Lee (you)", text(row, R.id.tvHost));
        // Date and time use the default locale and time zone in the form "dd MMM yyyy, hh:mm a",
        // so the expectation is built with the same patterns.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date(start)) + ", "
                + new SimpleDateFormat("hh:mm a").format(new Date(start)), text(row, R.id.tvDateTime));

        // Invite goes through a chooser wrapping a send intent. Its text is the stored invite's
        // title, a blank line, the body, a newline and the footer, in that order.
        row.findViewById(R.id.btnInviteMeeting).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        HashMap<?, ?> invite = (HashMap<?, ?>) stored.get("inviteMessage");
        assertEquals(invite.get("title") + "\n\n" + invite.get("body") + "\n" + invite.get("footer"), share.getStringExtra(Intent.EXTRA_TEXT));

        // Start launches JitsiCallActivity with the meeting ID as roomId and the title as subject.
        row.findViewById(R.id.btnStartMeeting).performClick();
        Intent call = nextStarted(activity);
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(id, call.getStringExtra("roomId"));
        assertEquals("Planning", call.getStringExtra("subject"));
    }

    @Test
    public void upcomingKeepsOnlyMeetingsNotEndedSortedByStart() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        // Meetings are scheduled out of order. Ended has both offsets negative and is dropped.
        // Running started before now but ends after, so it stays and, with the earliest start
        // (-600), comes first, ahead of Sooner (3600) and Later (7200).
        schedule(activity, "Later", 7200, 9000);
        schedule(activity, "Ended", -7200, -3600);
        schedule(activity, "Sooner", 3600, 5400);
        schedule(activity, "Running", -600, 1200);
        tab(activity, R.id.navigation_schedule);

        RecyclerView list = activity.findViewById(R.id.rvUpcomingMeetings);
        // Reading the adapter's meetings list directly checks every item, not only the rows laid
        // out on screen.
        List<MeetingDetails> shown = ((UpcomingMeetingsAdapter) list.getAdapter()).meetings;
        assertEquals(3, shown.size());
        assertEquals("Running", shown.get(0).getMeetingInfo().getMeetingTitle());
        assertEquals("Sooner", shown.get(1).getMeetingInfo().getMeetingTitle());
        assertEquals("Later", shown.get(2).getMeetingInfo().getMeetingTitle());
    }

    @Test
    public void emptyStatesOfferSignInWhenSignedOutAndSchedulingWhenThereAreNone() {
        // Signed out, the list is hidden, and the message and action offer sign-in, which opens
        // SocialLoginActivity.
        MainActivity activity = main();
        tab(activity, R.id.navigation_schedule);
        View page = activity.upcomingMeetingsFragment.requireView();
        assertEquals(View.GONE, page.findViewById(R.id.rvUpcomingMeetings).getVisibility());
        assertEquals("Sign in to see your upcoming meetings.", text(page, R.id.tvMessage));
        assertEquals("Sign in", text(page, R.id.tvAction));
        page.findViewById(R.id.tvAction).performClick();
        assertEquals(SocialLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // A new activity is taken after signing up. With no meetings, the action switches to the
        // home tab and opens the schedule dialog, found by its ScheduleMeetingDialog tag.
        signUp("Ana Lee", "ana@example.com", "secret1");
        activity = main();
        tab(activity, R.id.navigation_schedule);
        page = activity.upcomingMeetingsFragment.requireView();
        assertEquals("You have no upcoming meetings.", text(page, R.id.tvMessage));
        assertEquals("Schedule a meeting", text(page, R.id.tvAction));
        page.findViewById(R.id.tvAction).performClick();
        idle();
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ScheduleMeetingDialog"));
    }
}
