// Stand-in for Cloud Firestore (not served by any registry): model.ObjectValue, the fields of a
// document as nested HashMaps, Lists, Longs, Doubles, Strings and Booleans; `a` is its builder.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectValue {
    /** The empty object. */
    public static final ObjectValue EMPTY = new ObjectValue(new HashMap<>());

    public final HashMap<String, Object> fields;

    public ObjectValue(HashMap<String, Object> fields) {
        this.fields = fields;
    }

    /** A deep copy of a stored value, so no caller shares maps or lists with the store. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T value) {
        if (value instanceof Map) {
            HashMap<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return (T) list;
        }
        return value;
    }

    public static final class Builder {
        private final HashMap<String, Object> fields;

        public Builder(ObjectValue base) {
            this.fields = copy(base.fields);
        }

        public Builder set(FieldPath path, Object value) {
            path.set(fields, value);
            return this;
        }

        public ObjectValue build() {
            return new ObjectValue(copy(fields));
        }
    }
}
