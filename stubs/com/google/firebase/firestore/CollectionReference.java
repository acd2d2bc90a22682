// Stand-in for Cloud Firestore (not served by any registry): CollectionReference.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(new j.i.d.t.h0.g_2(path + "/" + id), firestore);
    }

    /** document */
    public DocumentReference a(String id) {
        return document(id);
    }
}
