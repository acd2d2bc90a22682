// Stand-in for Firebase Auth (not served by any registry): FirebaseAuth with its real and R8 members.
// Accounts live in memory in the API client `e`; `f` is the current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

public class FirebaseAuth {
    /** The app this instance belongs to. */
    public final FirebaseApp a_5;
    /** The API client that runs the requests and keeps the accounts. */
    public final AuthApiClient e;
    /** The current user, or null when signed out. */
    public FirebaseUser f;
    /** The tenant id sent with requests; there is none here. */
    public String h;

    FirebaseAuth(FirebaseApp app) {
        this.a_5 = app;
        this.e = new AuthApiClient(app);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void signOut() {
        f = null;
    }

    /** signOut */
    public void b() {
        signOut();
    }

    /** signInWithCredential: Google and Facebook accounts are made on first use. */
    public Task<AuthResult> a(AuthCredential credential) {
        return FirebaseApp.post(() -> signedIn(e.signIn(credential)));
    }

    /** Links the credential to the user (linkWithCredential). */
    public Task<AuthResult> a(j.i.d.l.r user, AuthCredential credential) {
        return FirebaseApp.post(() -> signedIn(e.link((DefaultFirebaseUser) user, credential)));
    }

    private AuthResult signedIn(FirebaseUser user) {
        f = user;
        return new AuthResult(user);
    }

    /** The result callback of a sign-in request: its user becomes the current user. */
    public class c {
        public void a(FirebaseUser user) {
            f = user;
        }
    }

    /** The callback of a user update: the updated user replaces the current user when it is the same account. */
    public class d extends c {
        @Override
        public void a(FirebaseUser user) {
            if (f != null && f.getUid().equals(user.getUid())) {
                f = user;
            }
        }
    }
}
