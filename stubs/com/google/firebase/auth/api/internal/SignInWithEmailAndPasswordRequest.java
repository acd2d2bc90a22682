// Stand-in for Firebase Auth (not served by any registry): the signInWithEmailAndPassword request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

/**
 * Signs in against the in-memory API client and ignores tenantId; real Firebase checks with its
 * auth server.
 */
public final class SignInWithEmailAndPasswordRequest extends AuthRequest {
    private final String email;
    private final String password;

    public SignInWithEmailAndPasswordRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    Object execute(AuthApiClient api) throws Exception {
        DefaultFirebaseUser user = api.signIn(email, password);
        deliver(user);
        return new AuthResult(user);
    }
}
