// Stand-in for Cloud Firestore (not served by any registry): CollectionReference.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

public class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String id) {
        // Takes a null id as text, where Firestore throws.
        return new DocumentReference(new DocumentKey(path + "/" + id), firestore);
    }

}
