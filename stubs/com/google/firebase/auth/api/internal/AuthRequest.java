// Stand-in for Firebase Auth (not served by any registry): the base of an auth request.
// The setters take the app, the user the request acts on and the callback that receives the resulting user.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public abstract class AuthRequest {
    protected FirebaseApp app;
    protected FirebaseUser user;
    protected Object callback;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    public void setUser(FirebaseUser user) {
        this.user = user;
    }

    /** The result callback (a FirebaseAuth.AuthResultCallback). */
    public void setResultCallback(Object callback) {
        this.callback = callback;
    }

    public void setUserUpdateCallback(FirebaseAuth.UserUpdateCallback callback) {
        this.callback = callback;
    }

    /** Runs the request against the accounts the API client keeps; returns the task's result. */
    abstract Object execute(AuthApiClient api) throws Exception;

    /** Hands the signed-in or updated user to the callback. */
    void deliver(FirebaseUser user) {
        if (callback instanceof FirebaseAuth.AuthResultCallback) {
            ((FirebaseAuth.AuthResultCallback) callback).onResult(user);
        }
    }
}
