// Stand-in for Cloud Firestore (not served by any registry): DocumentReference, the real-named view of j.i.d.t.g_2.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference extends j.i.d.t.g_2 {
    DocumentReference(j.i.d.t.h0.g_2 key, FirebaseFirestore firestore) {
        super(key, firestore);
    }

    public Task<DocumentSnapshot> get() {
        return b.h.get(a_5);
    }

    /** The listener gets the document now and after every change (metadata-only changes never happen here). */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        return b.h.listen(a_5, listener);
    }
}
