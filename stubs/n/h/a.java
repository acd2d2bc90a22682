// Thin hand-on class for the Kotlin stdlib's CollectionsKt/MapsKt statics under their R8 name.
package n.h;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import n.d;

public final class a {
    private a() {
    }

    /** toMutableList: a new ArrayList holding the collection's elements. */
    public static <T> List<T> a(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** hashMapOf: a HashMap built from the pairs, in order. */
    public static <K, V> HashMap<K, V> a(d<? extends K, ? extends V>[] pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (d<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
