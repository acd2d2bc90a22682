// Stand-in for Firebase Auth (not served by any registry): the createUserWithEmailAndPassword request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

/**
 * Creates the account in the in-memory API client and ignores tenantId; real Firebase asks its
 * auth server.
 */
public final class CreateUserWithEmailAndPasswordRequest extends AuthRequest {
    private final String email;
    private final String password;

    public CreateUserWithEmailAndPasswordRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    Object execute(AuthApiClient api) throws Exception {
        DefaultFirebaseUser user = api.createUser(email, password);
        deliver(user);
        return new AuthResult(user);
    }
}
