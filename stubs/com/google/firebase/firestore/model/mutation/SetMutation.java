// Stand-in for Cloud Firestore (not served by any registry): mutation.SetMutation: the data
// replaces the document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.HashMap;

public final class SetMutation extends Mutation {
    private final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition) {
        super(key, precondition);
        this.value = value;
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        return ObjectValue.copy(value.fields);
    }
}
