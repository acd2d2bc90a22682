// Stand-in for Cloud Firestore (not served by any registry): DocumentSnapshot. Values come back as stored
// (HashMap, List, Long, ...).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.ObjectValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final HashMap<String, Object> data;

    public DocumentSnapshot(HashMap<String, Object> data) {
        this.data = data;
    }

    public enum ServerTimestampBehavior {
        NONE
    }

    public boolean exists() {
        return data != null;
    }

    /** The value at the (dot-separated) field path, or null. */
    public Object get(String field) {
        return data == null ? null : ObjectValue.copy(FieldPath.fromDotSeparatedPath(field).internalPath.get(data));
    }

    /** A copy the caller may change, or null when the document does not exist. */
    public Map<String, Object> getData(ServerTimestampBehavior behavior) {
        return ObjectValue.copy(data);
    }

    /** A new instance of the class with each field that the document names filled from it. */
    public <T> T toObject(Class<T> type) {
        return data == null ? null : toObject(data, type);
    }

    private static <T> T toObject(Map<?, ?> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Sets any non-static field, private ones too, where Firestore's mapper uses
                    // only public fields and setters.
                    if (!Modifier.isStatic(field.getModifiers()) && map.containsKey(field.getName())) {
                        field.setAccessible(true);
                        field.set(object, convert(map.get(field.getName()), field.getType()));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // Narrows silently (3000000000 gives -1294967296), where Firestore's mapper throws
                // for a value out of int range.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (value instanceof Map && !type.isInstance(value)) {
            return toObject((Map<?, ?>) value, type);
        }
        return value;
    }
}
