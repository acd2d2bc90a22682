// Stand-in for Cloud Firestore (not served by any registry): model.DocumentKey ("collection/id").
package com.google.firebase.firestore.model;

public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }
}
