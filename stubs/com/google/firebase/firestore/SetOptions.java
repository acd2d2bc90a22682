// Stand-in for Cloud Firestore (not served by any registry): SetOptions.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.mutation.FieldMask;

public final class SetOptions {
    /** What merge() gives. */
    public static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true, null);

    public final boolean merge;
    public final FieldMask fieldMask;

    private SetOptions(boolean merge, FieldMask fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
