// Stand-in for Cloud Firestore (not served by any registry): UserDataReader. Parsing turns the
// app's values into stored ones (HashMap, List, Long, Double, String, Boolean) and records the written field paths.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserDataReader {
    /** The stored value, or null for nothing to store. */
    public Object convertAndParseFieldData(Object input, ParseContext context) {
        if (input == null) {
            return null;
        }
        if (input instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) input;
            if (map.isEmpty() && context.path != null && context.path.length() > 0) {
                context.addToFieldMask(context.path);
            }
            HashMap<String, Object> parsed = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Object value = convertAndParseFieldData(entry.getValue(), context.child(key));
                // Drops null values, unlike Firestore, which stores a null field.
                if (value != null) {
                    parsed.put(key, value);
                }
            }
            return parsed;
        }
        if (context.path != null) {
            context.addToFieldMask(context.path);
        }
        if (input instanceof List) {
            List<Object> parsed = new ArrayList<>();
            for (Object item : (List<?>) input) {
                parsed.add(convertAndParseFieldData(item, context.arrayChild()));
            }
            return parsed;
        }
        if (input instanceof Integer || input instanceof Short || input instanceof Byte) {
            return ((Number) input).longValue();
        }
        if (input instanceof Float) {
            return ((Float) input).doubleValue();
        }
        // Passes other types through as they are, where Firestore maps custom objects and throws
        // for unsupported ones.
        return input;
    }

    @SuppressWarnings("unchecked")
    public ObjectValue convertAndParseDocumentData(Map<?, ?> input, ParseContext context) {
        return new ObjectValue((HashMap<String, Object>) convertAndParseFieldData(input, context));
    }
}
