// Stand-in for Firebase Auth (not served by any registry): the updatePassword request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultFirebaseUser;

public final class UpdatePasswordRequest extends AuthRequest {
    private final String password;

    public UpdatePasswordRequest(String password) {
        this.password = password;
    }

    @Override
    Object execute(AuthApiClient api) {
        api.setPassword((DefaultFirebaseUser) user, password);
        deliver((DefaultFirebaseUser) user);
        return null;
    }
}
