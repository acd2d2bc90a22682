// Stand-in for Firebase Cloud Messaging (not served by any registry): RemoteMessage, read from
// the message's extras ("gcm.notification.title" / "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** Null when the message carries no notification. */
    public Notification getNotification() {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        /**
         * Public fields here; Firebase's Notification gives them through getTitle() and getBody().
         */
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
