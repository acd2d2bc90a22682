// Stand-in for Google Sign-In (not served by any registry): GoogleSignInOptions with its real Builder and its
// R8 members (q DEFAULT_SIGN_IN, m the e-mail scope, builder a).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The e-mail scope (requestEmail). */
    public static final Scope m = new Scope("email");
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>(), null);
    public static final GoogleSignInOptions q = DEFAULT_SIGN_IN;

    public final Set<Scope> scopes;
    /** The server client id an id token is asked for, or null. */
    public final String serverClientId;

    GoogleSignInOptions(Set<Scope> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    /** Builder under its R8 name: a(String) requestIdToken, field a the scopes, a() build. */
    public static class a {
        public final Set<Scope> a;
        private String serverClientId;

        public a(GoogleSignInOptions options) {
            this.a = new HashSet<>(options.scopes);
            this.serverClientId = options.serverClientId;
        }

        public a a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(new HashSet<>(a), serverClientId);
        }
    }

    public static final class Builder extends a {
        public Builder(GoogleSignInOptions options) {
            super(options);
        }

        public Builder requestIdToken(String serverClientId) {
            a(serverClientId);
            return this;
        }

        public Builder requestEmail() {
            a.add(m);
            return this;
        }

        public GoogleSignInOptions build() {
            return a();
        }
    }
}
