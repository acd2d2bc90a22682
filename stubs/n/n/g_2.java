// Thin hand-on class for the Kotlin stdlib's StringsKt under its R8 name (callers keep their calls).
package n.n;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
