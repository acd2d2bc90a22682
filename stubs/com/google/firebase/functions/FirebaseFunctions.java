// Stand-in for Cloud Functions (not served by any registry): FirebaseFunctions, a real-named entry to the same
// backend as j.i.d.u.g_2.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private final j.i.d.u.g_2 functions;

    FirebaseFunctions(j.i.d.d app) {
        this.functions = j.i.d.u.g_2.a();
    }

    public static FirebaseFunctions getInstance() {
        return j.i.d.d.getInstance().get(FirebaseFunctions.class, FirebaseFunctions::new);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(functions, name);
    }
}
