package in.quadanex.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.ids.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import in.quadanex.R;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;
import in.quadanex.models.MeetingDetails;
import java.time.Duration;
import java.util.List;
import android.content.pm.ResolveInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeetingReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void reset() {
        j.i.d.d.clearInstancesForTest();
        JitsiCallActivity.activeInstance = null;
    }

    /** The alarm's broadcast, handed to the receiver the manifest declares for it (Robolectric's sendBroadcast
     * needs Guava's failureaccess, which the build's Guava leaves out). */
    private void broadcast(Intent alarm) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(alarm, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, alarm);
    }

    @Test
    public void reminderOpensTheMeetingFromHome() throws Exception {
        MeetingDetails.MeetingPreferences participants = new MeetingDetails.MeetingPreferences(true, false);
        MeetingDetails details = new MeetingDetails("scheduled", "1234567890", new MeetingDetails.MeetingInfo(
                "Standup", "pw", -1L, 1L, 2L, "https://video.example", "", "host", participants, participants,
                new MeetingDetails.InviteMessage()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView tabs = main.get().findViewById(ViewIds.bottomNavigationView);
        tabs.setSelectedItemId(R.id.navigation_history);

        broadcast(new Intent(app, MeetingReminderReceiver.class).putExtra("meeting_details", details));
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("meeting_reminder", notification.getChannelId());
        assertEquals("Standup - Your meeting is about start", shadowOf(notification).getContentTitle().toString());

        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        main.newIntent(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1234567890", call.getStringExtra("roomId"));
        assertFalse(call.getBooleanExtra("isAudioMuted", true));
        assertTrue(call.getBooleanExtra("isVideoMuted", false));
    }

    @Test
    public void reminderWithoutMeetingPostsNothing() throws Exception {
        broadcast(new Intent(app, MeetingReminderReceiver.class));
        assertEquals(0, shadowOf(manager).size());
    }
}
