// Stand-in for Cloud Firestore (not served by any registry): UserDataReader under its R8 name. Parsing turns the
// app's values into stored ones (HashMap, List, Long, Double, String, Boolean) and records the written field paths.
package j.i.d.t;

import j.i.d.t.f0.v0;
import j.i.d.t.h0.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c0 {
    /** convertAndParseFieldData: the stored value, or null for nothing to store. */
    public Object b(Object input, v0 context) {
        if (input == null) {
            return null;
        }
        if (input instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) input;
            if (map.isEmpty() && context.b != null && context.b.m() > 0) {
                context.a(context.b);
            }
            HashMap<String, Object> parsed = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Object value = b(entry.getValue(), context.child(key));
                if (value != null) {
                    parsed.put(key, value);
                }
            }
            return parsed;
        }
        if (context.b != null) {
            context.a(context.b);
        }
        if (input instanceof List) {
            List<Object> parsed = new ArrayList<>();
            for (Object item : (List<?>) input) {
                parsed.add(b(item, context.arrayChild()));
            }
            return parsed;
        }
        if (input instanceof Integer || input instanceof Short || input instanceof Byte) {
            return ((Number) input).longValue();
        }
        if (input instanceof Float) {
            return ((Float) input).doubleValue();
        }
        return input;
    }

    /** convertAndParseDocumentData */
    @SuppressWarnings("unchecked")
    public m_2 a(Map<?, ?> input, v0 context) {
        return new m_2((HashMap<String, Object>) b(input, context));
    }
}
