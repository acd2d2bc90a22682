// Stand-in for Cloud Firestore (not served by any registry): model.FieldPath, with the
// reads and writes of a field inside a stored document (nested HashMaps).
package com.google.firebase.firestore.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FieldPath extends BasePath {
    public static final FieldPath EMPTY = new FieldPath(Collections.emptyList());

    public FieldPath(List<String> segments) {
        super(segments);
    }

    @Override
    BasePath make(List<String> segments) {
        return new FieldPath(segments);
    }

    /** The value at this path in the document, or null. */
    public Object get(Map<String, Object> document) {
        Object value = document;
        for (String segment : segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    /** Sets the value at this path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    public void set(Map<String, Object> document, Object value) {
        Map<String, Object> map = document;
        for (String segment : segments.subList(0, length() - 1)) {
            Object child = map.get(segment);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                map.put(segment, child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(segments.get(length() - 1), value);
    }

    /** Removes the value at this path. */
    public void delete(Map<String, Object> document) {
        Object parent = new FieldPath(segments.subList(0, length() - 1)).get(document);
        if (parent instanceof Map) {
            ((Map<?, ?>) parent).remove(segments.get(length() - 1));
        }
    }
}
