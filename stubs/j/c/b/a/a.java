// Stand-in for the R8 outline helper under its R8 name (code outlined from several callers).
package j.c.b.a;

import android.os.Bundle;

public final class a {
    private a() {
    }

    public static StringBuilder a(String start) {
        StringBuilder sb = new StringBuilder();
        sb.append(start);
        return sb;
    }

    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
