// Stand-in for Google Sign-In (not served by any registry): GoogleSignInOptions and its Builder.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The e-mail scope (requestEmail). */
    public static final Scope SCOPE_EMAIL = new Scope("email");
    /**
     * Starts with no scopes, unlike the real default, which asks for the user's id and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>(), null);

    public final Set<Scope> scopes;
    /** The server client id an id token is asked for, or null. */
    public final String serverClientId;

    GoogleSignInOptions(Set<Scope> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        public final Set<Scope> scopes;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            this.scopes = new HashSet<>(options.scopes);
            this.serverClientId = options.serverClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add(SCOPE_EMAIL);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(scopes), serverClientId);
        }
    }
}
