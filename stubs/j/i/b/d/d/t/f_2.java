// Thin class for Play services statics merged by R8 under this name: Tasks.forResult (served) and the ads client's error log.
package j.i.b.d.d.t;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class f_2 {
    private f_2() {
    }

    /** Tasks.forResult */
    public static <T> Task<T> c(T result) {
        return Tasks.forResult(result);
    }

    /** The ads client's error log. */
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
