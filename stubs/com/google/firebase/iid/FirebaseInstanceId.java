// Stand-in for Firebase Instance ID (not served by any registry): FirebaseInstanceId with its R8 members; the
// id is random and stays the same for the app's lifetime.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import j.i.d.w.w;

import java.util.UUID;

public class FirebaseInstanceId {
    private final String id = UUID.randomUUID().toString();

    FirebaseInstanceId(j.i.d.d app) {
    }

    /** getInstance */
    public static FirebaseInstanceId j() {
        return j.i.d.d.getInstance().get(FirebaseInstanceId.class, FirebaseInstanceId::new);
    }

    /** getInstanceId */
    public Task<w> c() {
        return j.i.d.d.post(() -> new w(id));
    }
}
