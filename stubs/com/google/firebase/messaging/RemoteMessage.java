// Stand-in for Firebase Cloud Messaging (not served by any registry): RemoteMessage, read from
// the message's extras ("gcm.notification.title" / "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** getNotification: null when the message carries no notification. */
    public b_2 k() {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        return title == null && body == null ? null : new b_2(title, body);
    }

    /** RemoteMessage.Notification */
    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
