// Stand-in for Cloud Functions (not served by any registry): HttpsCallableResult.
package com.google.firebase.functions;

public final class HttpsCallableResult {
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }
}
