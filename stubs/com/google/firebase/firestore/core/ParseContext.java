// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParseContext: where
// in the data the parser is (its path, null inside an array) and the accumulator it records into.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.Collections;

public final class ParseContext {
    public final ParseAccumulator accumulator;
    public final FieldPath path;

    /** An array element's context has no path; arrayElement needs no keeping beyond that. */
    public ParseContext(ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
    }

    public void addToFieldMask(FieldPath path) {
        accumulator.fieldMask.add(path);
    }

    public void validatePathSegment(String segment) {
        if (segment.isEmpty()) {
            throw new IllegalArgumentException("Invalid data. Document fields must not be empty");
        }
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Invalid data. Document fields cannot begin and end with \"__\"");
        }
    }

    /** The context of a map entry under this one. */
    public ParseContext child(String key) {
        validatePathSegment(key);
        return new ParseContext(accumulator, path == null ? null : (FieldPath) path.append(new FieldPath(Collections.singletonList(key))), false);
    }

    /** The context of an array element under this one. */
    public ParseContext arrayChild() {
        return new ParseContext(accumulator, null, true);
    }
}
