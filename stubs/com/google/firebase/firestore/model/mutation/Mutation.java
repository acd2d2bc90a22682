// Stand-in for Cloud Firestore (not served by any registry): mutation.Mutation, a write to one document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;

public abstract class Mutation {
    public final DocumentKey key;
    private final Precondition precondition;

    protected Mutation(DocumentKey key, Precondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    /** The document after this write, given the one before it (null when there is none). */
    public HashMap<String, Object> apply(HashMap<String, Object> document) throws FirebaseFirestoreException {
        // A failed precondition throws here; Firestore's local view just skips the write, and its
        // server rejects it.
        if (precondition.exists != null && precondition.exists != (document != null)) {
            throw new FirebaseFirestoreException(document == null
                    ? "No document to update: " + key.path : "Document already exists: " + key.path);
        }
        return applyTo(document);
    }

    abstract HashMap<String, Object> applyTo(HashMap<String, Object> document);
}
