// Stand-in for Cloud Firestore (not served by any registry): mutation.TransformMutation. It
// is built only for a non-empty list of transforms, and no value parsed here makes one (see d).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.List;

public final class TransformMutation extends Mutation {
    public TransformMutation(DocumentKey key, List<FieldTransform> transforms) {
        // The transforms are dropped, so applying leaves the document unchanged.
        super(key, Precondition.exists(true));
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        return document;
    }
}
