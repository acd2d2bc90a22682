// Stand-in for Firebase Auth (not served by any registry): an e-mail and password credential.
package com.google.firebase.auth;

public final class EmailAuthCredential extends AuthCredential {
    public final String email;
    public final String password;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @Override
    public String accountKey() {
        return email;
    }
}
