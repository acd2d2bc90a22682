// Stand-in for Firebase Auth (not served by any registry): FirebaseAuth.
// Accounts live in memory in the API client.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

public class FirebaseAuth {
    /** The app this instance belongs to. */
    public final FirebaseApp app;
    /** The API client that runs the requests and keeps the accounts. */
    public final AuthApiClient apiClient;
    /** The current user, or null when signed out. */
    public FirebaseUser currentUser;
    /** The tenant id sent with requests; there is none here. */
    public String tenantId;

    FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.apiClient = new AuthApiClient(app);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        // Only clears the field, while the real signOut also notifies auth state listeners.
        currentUser = null;
    }

    /** Google and Facebook accounts are made on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The task fails with a plain Exception, not the real FirebaseAuthException subclasses.
        return FirebaseApp.post(() -> signedIn(apiClient.signIn(credential)));
    }

    /** Links the credential to the user. */
    public Task<AuthResult> linkWithCredential(FirebaseUser user, AuthCredential credential) {
        return FirebaseApp.post(() -> signedIn(apiClient.link((DefaultFirebaseUser) user, credential)));
    }

    private AuthResult signedIn(FirebaseUser user) {
        currentUser = user;
        return new AuthResult(user);
    }

    /** The result callback of a sign-in request: its user becomes the current user. */
    public class AuthResultCallback {
        public void onResult(FirebaseUser user) {
            currentUser = user;
        }
    }

    /** The callback of a user update: the updated user replaces the current user when it is the same account. */
    public class UserUpdateCallback extends AuthResultCallback {
        @Override
        public void onResult(FirebaseUser user) {
            if (currentUser != null && currentUser.getUid().equals(user.getUid())) {
                currentUser = user;
            }
        }
    }
}
