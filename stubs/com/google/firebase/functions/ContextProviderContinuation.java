// Stand-in for Cloud Functions (not served by any registry): the continuation that gets the call context.
// Calls here need no tokens, so the context is ready once the provider task is.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ContextProviderContinuation implements Continuation<Void, Task<Void>> {
    public ContextProviderContinuation(FirebaseFunctions functions) {
    }

    @Override
    public Task<Void> then(Task<Void> providerInstalled) {
        // Passes the task on; the Firebase version fetches the auth tokens for the call's context
        // first.
        return providerInstalled;
    }
}
