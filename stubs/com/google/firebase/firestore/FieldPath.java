// Stand-in for Cloud Firestore (not served by any registry): the public FieldPath.
package com.google.firebase.firestore;

import java.util.Arrays;

public final class FieldPath {
    public final com.google.firebase.firestore.model.FieldPath internalPath;

    private FieldPath(com.google.firebase.firestore.model.FieldPath path) {
        this.internalPath = path;
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        // Unlike Firestore, never throws for an empty segment.
        return new FieldPath(new com.google.firebase.firestore.model.FieldPath(Arrays.asList(path.split("\\.", -1))));
    }
}
