// Stand-in for Cloud Firestore (not served by any registry): FirebaseFirestore (its data reader,
// and the client that is the in-memory store).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;

public class FirebaseFirestore {
    public final UserDataReader userDataReader = new UserDataReader();
    public final FirestoreClient client = new FirestoreClient();

    FirebaseFirestore(FirebaseApp app) {
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }

}
