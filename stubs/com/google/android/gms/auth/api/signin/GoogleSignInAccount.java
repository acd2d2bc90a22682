// Stand-in for Google Sign-In (not served by any registry): GoogleSignInAccount with its R8 fields (c id,
// d_4 id token). The sign-in screen's result intent carries it as the extra "googleSignInAccount".
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    public final String c;
    public final String d_4;

    public GoogleSignInAccount(String id, String idToken) {
        this.c = id;
        this.d_4 = idToken;
    }
}
