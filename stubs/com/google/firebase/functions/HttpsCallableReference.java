// Stand-in for Cloud Functions (not served by any registry): HttpsCallableReference; its results are j.i.d.u.o_2,
// its failures j.i.d.u.i_2.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

import j.i.d.u.e;
import j.i.d.u.g_2;
import j.i.d.u.m_2;
import j.i.d.u.o_2;

public class HttpsCallableReference {
    private final g_2 functions;
    private final String name;

    HttpsCallableReference(g_2 functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<o_2> call(Object data) {
        return g_2.g.getTask().continueWithTask(new e(functions))
                .continueWithTask(context -> g_2.a(functions, name, data, new m_2(), context));
    }
}
