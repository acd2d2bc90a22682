// Stand-in for Cloud Firestore (not served by any registry): model.ObjectValue under its R8 name, the fields of a
// document as nested HashMaps, Lists, Longs, Doubles, Strings and Booleans; `a` is its builder.
package j.i.d.t.h0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class m_2 {
    /** The empty object. */
    public static final m_2 b = new m_2(new HashMap<>());

    public final HashMap<String, Object> fields;

    public m_2(HashMap<String, Object> fields) {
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

    public static final class a {
        private final HashMap<String, Object> fields;

        public a(m_2 base) {
            this.fields = copy(base.fields);
        }

        /** set */
        public a a(j_2 path, Object value) {
            path.set(fields, value);
            return this;
        }

        /** build */
        public m_2 a() {
            return new m_2(copy(fields));
        }
    }
}
