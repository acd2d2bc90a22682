// Stand-in for Firebase Instance ID (not served by any registry): FirebaseInstanceId; the
// id is random and stays the same for the app's lifetime.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    /**
     * New in every process; Firebase keeps the id stored across restarts until the app's data is
     * cleared.
     */
    private final String id = UUID.randomUUID().toString();

    FirebaseInstanceId(FirebaseApp app) {
    }

    public static FirebaseInstanceId getInstance() {
        return FirebaseApp.getInstance().get(FirebaseInstanceId.class, FirebaseInstanceId::new);
    }

    public Task<InstanceIdResult> getInstanceId() {
        return FirebaseApp.post(() -> new InstanceIdResult(id));
    }
}
