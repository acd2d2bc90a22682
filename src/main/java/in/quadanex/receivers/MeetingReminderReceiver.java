/*
 * Turns a meeting reminder broadcast into a notification. onReceive reads a MeetingDetails parcel
 * from the "meeting_details" extra and wraps it into an intent that reopens MainActivity with the
 * same extra. It then builds the notification on the "meeting_reminder" channel, registers that
 * channel on Android O and later, and posts it. A broadcast without the extra posts nothing.
 */
package in.quadanex.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;
import in.quadanex.models.MeetingDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast Receiver for Meeting Reminders.
 */

public final class MeetingReminderReceiver extends BroadcastReceiver {

    /* Called when a meeting reminder broadcast is received. */
    @Override
    public void onReceive(Context context, Intent intent) {

        // A null context or intent is rejected with a NullPointerException before any work is
        // done.
        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if(intent == null) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "NotificationManagerCompat.from(context)");
        // This is null when the broadcast lacks the extra, and then the whole method does nothing.
        MeetingDetails meetingDetails = intent.getParcelableExtra("meeting_details");

        /* Notify only if the meeting reminder has meeting details */
        if(meetingDetails != null) {

            Intent startIntent = new Intent(context, MainActivity.class);
            startIntent.putExtra("meeting_details", meetingDetails);

            // Every reminder uses request code 100 with FLAG_UPDATE_CURRENT, and the notification
            // id is also 100. So only one reminder shows at a time, and a newer reminder replaces
            // both the shown notification and the extras of its tap intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                                                    100, startIntent,
                                                                    PendingIntent.FLAG_UPDATE_CURRENT);

            String startTime = " - Your meeting is about start";
            // Example: a meeting titled "Standup" gives the title "Standup - Your meeting is about
            // start".
            String contentTitle = meetingDetails.getMeetingInfo().getMeetingTitle() + startTime;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "meeting_reminder");
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(contentTitle);
            builder.setContentText("Click to join the meeting");
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setColor(ContextCompat.getColor(context, R.color.colorMarineBlue));
            builder.setDefaults(1);
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");

            /* Create Notification Channel */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel is created before notify because, on O and later, a notification
                // posted to a channel that was never created is not shown. Repeating this call
                // with the same id keeps the user's existing channel settings.
                NotificationChannel channel =
                        new NotificationChannel("meeting_reminder",
                                "Meeting Reminders",
                                NotificationManager.IMPORTANCE_HIGH);

                notificationManager.createNotificationChannel(channel);
            }

            /* Show a Notification for Meeting Reminder */
            notificationManager.notify(100, notification);
        }
    }
}
