// Stand-in for Google Sign-In (not served by any registry): GoogleSignInAccount (its id and id token). The sign-in screen's result intent carries it as the extra "googleSignInAccount".
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Serializable with fields here, while the real account is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {
    public final String id;
    public final String idToken;

    public GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }
}
