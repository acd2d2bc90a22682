// Stand-in for Cloud Firestore (not served by any registry): mutation.Mutation, a write to one document.
package j.i.d.t.h0.r;

import com.google.firebase.firestore.FirebaseFirestoreException;

import j.i.d.t.h0.g_2;

import java.util.HashMap;

public abstract class e {
    public final g_2 key;
    private final k_2 precondition;

    protected e(g_2 key, k_2 precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    /** The document after this write, given the one before it (null when there is none). */
    public HashMap<String, Object> apply(HashMap<String, Object> document) throws FirebaseFirestoreException {
        if (precondition.exists != null && precondition.exists != (document != null)) {
            throw new FirebaseFirestoreException(document == null
                    ? "No document to update: " + key.path : "Document already exists: " + key.path);
        }
        return applyTo(document);
    }

    abstract HashMap<String, Object> applyTo(HashMap<String, Object> document);
}
