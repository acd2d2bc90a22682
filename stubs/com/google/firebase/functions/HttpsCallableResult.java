// Stand-in for Cloud Functions (not served by any registry): HttpsCallableResult (a = the data).
package com.google.firebase.functions;

public final class HttpsCallableResult {
    public final Object a;

    public HttpsCallableResult(Object data) {
        this.a = data;
    }
}
