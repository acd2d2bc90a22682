/*
 * Robolectric tests of the History tab. Each test signs up through AppDriver and starts scheduled
 * meetings from the Schedule tab so the call launcher records them, then reads the recent list's
 * rows, rejoins one and deletes rows with a real swipe gesture. rows must lay the list out before
 * title or swipeLeftAndDelete can find children. The stored recentMeetings preference is checked
 * to prove that deletions reach storage.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meeting.PreferencesKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;

import in.quadanex.R;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static in.quadanex.activities.AppDriver.idle;
import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.nextStarted;
import static in.quadanex.activities.AppDriver.schedule;
import static in.quadanex.activities.AppDriver.signUp;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    @Before
    public void reset() {
        // Resets the Firebase instances so each test starts from new ones.
        FirebaseApp.clearInstancesForTest();
    }

    /** Starts the first upcoming meeting as a user does; the call launcher records it in the recent list. */
    static String startUpcoming(MainActivity activity) {
        tab(activity, R.id.navigation_schedule);
        RecyclerView upcoming = activity.findViewById(R.id.rvUpcomingMeetings);
        // Takes only the first row, whichever meeting the upcoming list puts there.
        upcoming.getChildAt(0).findViewById(R.id.btnStartMeeting).performClick();
        idle();
        Intent call = nextStarted(activity);
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        // The room ID is returned so a test can compare it with a later rejoin.
        return call.getStringExtra("roomId");
    }

    static RecyclerView rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvRecentMeetings);
        // An explicit measure and layout at 720 by 1000 creates the row views, so getChildAt has
        // children to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list;
    }

    static String title(RecyclerView list, int position) {
        // position is a child index, which matches the adapter position while every row fits
        // without scrolling.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvMeetingTitle)).getText().toString();
    }

    /** Swipes the row left with touch events, lets it settle, then taps the delete button drawn under it. */
    static void swipeLeftAndDelete(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts at x 600, and ten moves of 55 px each end at x 50: a 550 px leftward
        // drag over one second.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 600 - 55 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 50, y, 0));
        idle();
        // One draw pass runs after the swipe settles, so the buttons under the row are drawn
        // before the tap reaches them.
        list.draw(new Canvas(Bitmap.createBitmap(720, 1000, Bitmap.Config.ARGB_8888)));
        t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x 680, near the right edge that the left swipe uncovered, taps
        // the delete button.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 680, y, 0));
        idle();
    }

    @Test
    public void historyListsRecentMeetingsNewestFirstRejoinsAndDeletesBySwipe() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        schedule(activity, "Standup", 600, 1200);
        String firstId = startUpcoming(activity);
        schedule(activity, "Review", 300, 1200);
        startUpcoming(activity);

        tab(activity, R.id.navigation_history);
        RecyclerView list = rows(activity);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.tvMessage).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The meeting started last comes first.
        assertEquals("Review", title(list, 0));
        assertEquals("Standup", title(list, 1));
        assertFalse(((TextView) list.getChildAt(1).findViewById(R.id.tvDateTime)).getText().toString().isEmpty());

        // Rejoin goes back to Home and starts the same meeting again.
        list.getChildAt(1).findViewById(R.id.btnRejoinMeeting).performClick();
        idle();
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        Intent call = nextStarted(activity);
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(firstId, call.getStringExtra("roomId"));
        // The host's own preferences (audio and video on) reach the call unmuted.
        assertFalse(call.getBooleanExtra("isAudioMuted", true));
        assertFalse(call.getBooleanExtra("isVideoMuted", true));

        tab(activity, R.id.navigation_history);
        list = rows(activity);
        // The rejoin added a third entry, so the rejoined Standup is now first and Review moves to
        // index 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Review", title(list, 1));
        swipeLeftAndDelete(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        String stored = PreferencesKt.getPreference(activity, "recentMeetings");
        assertFalse(stored, stored.contains("Review"));
        // Splitting on the first ID's JSON key counts its entries: two matches give three pieces,
        // and 3 - 1 = 2, the original start and the rejoin.
        assertEquals(2, stored.split("\"meetingId\":\"" + firstId + "\"").length - 1);
    }

    @Test
    public void deletingTheOnlyMeetingEmptiesTheListAndTheStoreThenShowsTheEmptyState() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        schedule(activity, "Solo", 600, 1200);
        startUpcoming(activity);
        tab(activity, R.id.navigation_history);
        RecyclerView list = rows(activity);
        assertEquals(1, list.getAdapter().getItemCount());

        swipeLeftAndDelete(list, 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // The preference is left as an empty JSON array, not removed.
        assertEquals("[]", PreferencesKt.getPreference(activity, "recentMeetings"));

        tab(activity, R.id.navigation_home);
        tab(activity, R.id.navigation_history);
        // Visibility is checked only after a round trip through Home, so the assertion does not
        // depend on the list hiding itself at the moment of deletion.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tvMessage).getVisibility());
    }
}
