// Stand-in for Cloud Firestore (not served by any registry): FirebaseFirestore with its real and R8 members
// (f the data reader, h the client that is the in-memory store).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    public final j.i.d.t.c0 f = new j.i.d.t.c0();
    public final j.i.d.t.f0.c0 h = new j.i.d.t.f0.c0();

    FirebaseFirestore(FirebaseApp app) {
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }

    /** collection */
    public CollectionReference a(String path) {
        return collection(path);
    }
}
