// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParseAccumulator:
// the field mask and field transforms gathered while parsing the data of one write.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.FieldTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ParseAccumulator {
    public final Set<FieldPath> fieldMask = new HashSet<>();
    public final List<FieldTransform> fieldTransforms = new ArrayList<>();

    public ParseAccumulator(UserDataSource source) {
    }

    public ParseContext rootContext() {
        return new ParseContext(this, FieldPath.EMPTY, false);
    }
}
