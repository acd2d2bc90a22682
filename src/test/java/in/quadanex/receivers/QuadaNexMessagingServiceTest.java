/*
 * Drives the app's messaging service with hand-built push messages under Robolectric and checks
 * what the user sees. receive() puts a title and body under the bundle keys that a RemoteMessage
 * reads its notification from, then hands the message to a newly created service. The first test
 * follows the posted notification (id 101, channel push_notifications) through its content intent
 * into MainActivity and checks the dialog it shows. The second checks that a message without a
 * body posts nothing, and that one without a title gets the app name as its title.
 */
package in.quadanex.receivers;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuadaNexMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void reset() {
        // Drops the shared Firebase app and its product instances so that state from one test
        // cannot leak into the next.
        FirebaseApp.clearInstancesForTest();
    }

    private static void receive(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", title);
        message.putString("gcm.notification.body", body);
        Robolectric.buildService(QuadaNexMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void pushMessageIsShownInMain() throws Exception {
        receive("Maintenance", "Servers restart at 10");
        Notification notification = shadowOf(manager).getNotification(101);
        assertEquals("push_notifications", notification.getChannelId());
        assertEquals("push_notifications", manager.getNotificationChannel("push_notifications").getId());

        // Sending the PendingIntent only records the activity start in Robolectric, so the test
        // then builds the activity by hand from the recorded intent.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        // Runs the main-looper work the activity has queued, including work delayed by up to a
        // second, before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Servers restart at 10", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void onlyMessagesWithBodyAreShown() {
        receive("Title only", null);
        assertEquals(0, shadowOf(manager).size());
        receive(null, "Body only");
        Notification notification = shadowOf(manager).getNotification(101);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("Body only", shadowOf(notification).getContentText().toString());
    }
}
