// Stand-in for Google Sign-In (not served by any registry): GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static j.i.b.d.b.e.d.a getClient(Context context, GoogleSignInOptions options) {
        return new j.i.b.d.b.e.d.a(context, options);
    }
}
