// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParsedSetData.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;

import java.util.List;

/**
 * Holds only the parsed parts; the real class also turns them into mutations.
 */
public final class ParsedSetData {
    public final ObjectValue data;
    public final FieldMask fieldMask;
    public final List<FieldTransform> fieldTransforms;

    public ParsedSetData(ObjectValue data, FieldMask mask, List<FieldTransform> transforms) {
        this.data = data;
        this.fieldMask = mask;
        this.fieldTransforms = transforms;
    }
}
