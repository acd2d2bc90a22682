// Stand-in for Firebase Dynamic Links (not served by any registry): the Dynamic Links API client. No dynamic-link
// service exists here, so no link has pending data: the call's task completes (on the main thread) with null and
// the app reads the intent's own data.
package j.i.d.q.c;

import com.google.android.gms.tasks.Task;

public final class e {
    /** doWrite */
    public Task<j.i.d.q.b_2> a(int method, j_2 call) {
        return j.i.d.d.post(() -> null);
    }
}
