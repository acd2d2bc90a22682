// Stand-in for Google Mobile Ads (not served by any registry): the ads client's error log under its R8 name.
package j.i.b.d.d.t;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    /** The ads client's error log. */
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
