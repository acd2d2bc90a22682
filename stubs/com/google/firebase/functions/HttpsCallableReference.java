// Stand-in for Cloud Functions (not served by any registry): HttpsCallableReference; its results are
// HttpsCallableResults, its failures FirebaseFunctionsExceptions.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return FirebaseFunctions.providerInstalled.getTask().continueWithTask(new ContextProviderContinuation(functions))
                .continueWithTask(context -> FirebaseFunctions.call(functions, name, data, new HttpsCallOptions(), context));
    }
}
