// Stand-in for Cloud Firestore (not served by any registry): mutation.PatchMutation: the
// fields of the mask take their values from the new data, or go when the data has none.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.HashMap;

public final class PatchMutation extends Mutation {
    private final ObjectValue value;
    private final FieldMask mask;

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition) {
        super(key, precondition);
        this.value = value;
        this.mask = mask;
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        HashMap<String, Object> patched = document == null ? new HashMap<>() : ObjectValue.copy(document);
        for (FieldPath path : mask.mask) {
            Object newValue = path.get(value.fields);
            if (newValue != null) {
                path.set(patched, ObjectValue.copy(newValue));
            } else {
                path.delete(patched);
            }
        }
        return patched;
    }
}
