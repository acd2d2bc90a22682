// Stand-in for Cloud Firestore (not served by any registry): DocumentReference (its key and its firestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.client.get(key);
    }

    /** The listener gets the document now and after every change (metadata-only changes never happen here). */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        return firestore.client.listen(key, listener);
    }
}
