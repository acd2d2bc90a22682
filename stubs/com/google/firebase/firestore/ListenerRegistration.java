// Stand-in for Cloud Firestore (not served by any registry): what addSnapshotListener gives back.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** The listener hears of no more changes. */
    void remove();
}
