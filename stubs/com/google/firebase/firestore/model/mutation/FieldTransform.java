// Stand-in for Cloud Firestore (not served by any registry): mutation.FieldTransform. No value
// parsed here makes a transform (the only FieldValue is delete), so none is ever built.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldTransform {
    public FieldPath fieldPath;
}
