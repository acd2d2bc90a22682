// Stand-in for Cloud Functions (not served by any registry): the continuation that gets the call context under
// its R8 name. Calls here need no tokens, so the context is ready once the provider task is.
package j.i.d.u;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class e implements Continuation<Void, Task<Void>> {
    public e(g_2 functions) {
    }

    @Override
    public Task<Void> then(Task<Void> providerInstalled) {
        return providerInstalled;
    }
}
