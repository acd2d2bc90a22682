// Thin hand-on class for Guava's com.google.common.base.Strings under its R8 name.
package j.i.c.a;

import com.google.common.base.Strings;

public final class f_2 {
    private f_2() {
    }

    public static boolean c(String string) {
        return Strings.isNullOrEmpty(string);
    }

    public static String a(String string) {
        return Strings.emptyToNull(string);
    }
}
