/*
 * Follows a meeting reminder end to end. Scheduling a meeting from Home with Add to calendar sets
 * an alarm, and firing that alarm posts a notification on the meeting_reminder channel. The
 * notification's content intent brings MainActivity back to Home and starts JitsiCallActivity as
 * host for the stored meeting. The second test broadcasts with no meeting data and expects nothing
 * posted. reset clears the Firebase instances and JitsiCallActivity.activeInstance so state from
 * an earlier test cannot leak in.
 */
package in.quadanex.receivers;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;
import in.quadanex.activities.AppDriver;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The notification manager is read back through its shadow, so both tests check what the
     * receiver posted without any UI.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
        JitsiCallActivity.activeInstance = null;
    }

    /** Job: a meeting scheduled from Home with "Add to calendar" sets an alarm; when it goes off, the reminder opens the meeting. */
    @Test
    public void reminderOpensTheMeetingFromHome() throws Exception {
        // The calendar write permission is granted up front, because the Add to calendar toggle is
        // switched on below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        AppDriver.signUp("Asha", "asha@example.com", "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.idle();
        main.get().findViewById(ViewIds.btnScheduleMeeting).performClick();
        AppDriver.idle();
        // The schedule dialog is found by its fragment tag, and its fields are filled on that
        // fragment's view.
        View dialog = ((DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("ScheduleMeetingDialog")).getView();
        ((EditText) dialog.findViewById(ViewIds.etMeetingName)).setText("Standup");
        dialog.findViewById(ViewIds.toggleAddToCalendar).performClick();
        dialog.findViewById(ViewIds.btnScheduleMeeting).performClick();
        AppDriver.idle();
        BottomNavigationView tabs = main.get().findViewById(ViewIds.bottomNavigationView);
        // Moving to History first makes the later return to Home observable.
        tabs.setSelectedItemId(R.id.navigation_history);

        // The alarm fires by sending its PendingIntent directly instead of advancing the clock to
        // its time.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder is expected under notification id 100.
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("meeting_reminder", notification.getChannelId());
        assertEquals("Standup - Your meeting is about start", shadowOf(notification).getContentTitle().toString());

        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The opened intent is delivered to the running activity through newIntent instead of
        // starting a second one.
        main.newIntent(opened);
        // Opening the meeting is given a second of main-looper time before the call activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        String roomId = call.getStringExtra("roomId");
        // roomId is the meetings document id, whose meetingTitle must be the name typed into the
        // dialog.
        assertEquals("Standup", FirebaseFirestore.getInstance().client.read("meetings/" + roomId).get("meetingTitle"));
        assertTrue(call.getBooleanExtra("isHost", false));
    }

    @Test
    public void reminderWithoutMeetingPostsNothing() throws Exception {
        // An intent with no extras carries no meeting, so the receiver must post nothing.
        app.sendBroadcast(new Intent(app, MeetingReminderReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }
}
