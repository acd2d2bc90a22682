// Stand-in for Cloud Firestore (not served by any registry): model.FieldPath under its R8 name, with the
// reads and writes of a field inside a stored document (nested HashMaps).
package j.i.d.t.h0;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j_2 extends a {
    public static final j_2 EMPTY = new j_2(Collections.emptyList());

    public j_2(List<String> segments) {
        super(segments);
    }

    @Override
    a make(List<String> segments) {
        return new j_2(segments);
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
        for (String segment : segments.subList(0, m() - 1)) {
            Object child = map.get(segment);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                map.put(segment, child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(segments.get(m() - 1), value);
    }

    /** Removes the value at this path. */
    public void delete(Map<String, Object> document) {
        Object parent = new j_2(segments.subList(0, m() - 1)).get(document);
        if (parent instanceof Map) {
            ((Map<?, ?>) parent).remove(segments.get(m() - 1));
        }
    }
}
