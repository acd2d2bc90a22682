// Thin hand-on class for the Kotlin stdlib's empty list under its R8 name.
package n.h;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c {
    private c() {
    }

    public static final List b = CollectionsKt.emptyList();
}
