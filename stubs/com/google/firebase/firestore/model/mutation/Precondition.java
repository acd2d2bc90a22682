// Stand-in for Cloud Firestore (not served by any registry): mutation.Precondition.
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public static final Precondition NONE = new Precondition(null);

    /** Whether the document must exist (true) or must not (false); null when either will do. */
    public final Boolean exists;

    private Precondition(Boolean exists) {
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(exists);
    }
}
