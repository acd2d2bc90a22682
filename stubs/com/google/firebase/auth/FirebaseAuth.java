// Stand-in for Firebase Auth (not served by any registry): FirebaseAuth with its real and R8 members.
// Accounts live in memory in the API client `e`; `f` is the current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import j.i.d.l.j0.c0;

public class FirebaseAuth {
    /** The app this instance belongs to. */
    public final j.i.d.d a_5;
    /** The API client that runs the requests and keeps the accounts. */
    public final j.i.d.l.i0.a.g_2 e;
    /** The current user, or null when signed out. */
    public FirebaseUser f;
    /** The tenant id sent with requests; there is none here. */
    public String h;

    FirebaseAuth(j.i.d.d app) {
        this.a_5 = app;
        this.e = new j.i.d.l.i0.a.g_2(app);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(j.i.d.d.getInstance());
    }

    public static FirebaseAuth getInstance(j.i.d.d app) {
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
    public Task<j.i.d.l.e> a(j.i.d.l.d credential) {
        return j.i.d.d.post(() -> signedIn(e.signIn(credential)));
    }

    /** Links the credential to the user (linkWithCredential). */
    public Task<j.i.d.l.e> a(j.i.d.l.r user, j.i.d.l.d credential) {
        return j.i.d.d.post(() -> signedIn(e.link((c0) user, credential)));
    }

    private j.i.d.l.e signedIn(FirebaseUser user) {
        f = user;
        return new j.i.d.l.e(user);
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
