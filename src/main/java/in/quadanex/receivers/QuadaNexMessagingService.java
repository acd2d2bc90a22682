/*
 * Receives Firebase Cloud Messaging callbacks. onMessageReceived acts only on messages that carry
 * a notification payload with a body. It takes the payload's title, or the app name when there is
 * none, and writes the title and body to standard output. It then makes sure the
 * "push_notifications" channel exists on O and later, and posts a notification whose tap opens
 * MainActivity with the title and body as extras. onNewToken only prints a fixed line.
 */
package in.quadanex.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Firebase Push Notification Service.
 */

public final class QuadaNexMessagingService extends FirebaseMessagingService {

    /* Called when a push message is received */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if(remoteMessage == null) {
            Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
            throw null;
        }

        RemoteMessage.Notification notification;
        String contentTitle, contentText;

        // Data-only messages, and notifications without a body, fail this condition and produce no
        // notification and no output.
        if((notification = remoteMessage.getNotification()) != null && (contentText = notification.body) != null) {

            /* Initialize Notification Content Title */
            if(((notification = remoteMessage.getNotification()) == null) ||
                    ((contentTitle = notification.title) == null)) {
                // This fallback applies when the payload has no title, so the title is never null.
                // Example: a message with body "Hi" and no title shows the app_name string above
                // "Hi".
                contentTitle = getString(R.string.app_name);
            }

            Intrinsics.checkNotNullExpressionValue(contentTitle, "remoteMessage.notificati\u2026String(R.string.app_name)");

            String notificationTitle = "QuadaNexMessagingService Notification Title - " +
                    contentTitle;

            String notificationMessage = "QuadaNexMessagingService Notification Message - " +
                    contentText;

            // These two lines only write prefixed copies of the title and body to standard output;
            // nothing the user sees depends on them.
            System.out.println(notificationTitle);
            System.out.println(notificationMessage);

            /* Create Notification Channel for Push Notifications */
            Context appContext = getApplicationContext();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
            Intrinsics.checkNotNullExpressionValue(notificationManager, "NotificationManagerCompat.from(applicationContext)");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel is created before notify because, on O and later, a notification
                // posted to a missing channel is not shown.
                NotificationChannel channel =
                new NotificationChannel("push_notifications",
                                        "Push Notifications",
                                        NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(channel);
            }

            /* Create Notification */
            int requestCode = 101;
            Context applicationContext = this.getApplicationContext();
            Intent intent = new Intent(applicationContext, MainActivity.class);
            intent.putExtra("push_notification_title", contentTitle);
            intent.putExtra("push_notification_message", contentText);

            // Request code 101 differs from the reminder receiver's 100, so push and reminder tap
            // intents do not overwrite each other. Between pushes, FLAG_UPDATE_CURRENT makes the
            // latest message's title and body replace the extras of earlier ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext,
                                                            requestCode, intent,
                                                            PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "push_notifications");
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(contentTitle);
            builder.setContentText(contentText);
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setColor(ContextCompat.getColor(applicationContext, R.color.colorMarineBlue));
            builder.setDefaults(1);
            builder.setAutoCancel(true);
            Notification builtNotification = builder.build();
            Intrinsics.checkNotNullExpressionValue(builtNotification, "builder.build()");

            // Reusing 101 as the notification id means each new push replaces the previous push
            // notification instead of stacking beside it.
            notificationManager.notify(requestCode, builtNotification);
        }
    }

    /* Called when a new registration token is issued */
    @Override
    public void onNewToken(String tokenID) {

        if(tokenID == null) {
            Intrinsics.checkNotNullParameter(tokenID, "token");
            throw null;
        }

        // Only this fixed text is printed; the token value itself is neither logged nor stored
        // here.
        String token = "QuadaNexMessagingService Firebase Token received";
        System.out.println(token);
    }
}
