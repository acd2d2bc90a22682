// Stand-in for Firebase Auth (not served by any registry): AuthResult under its R8 name, the user a sign-in gave.
package j.i.d.l;

import com.google.firebase.auth.FirebaseUser;

public final class e {
    public final FirebaseUser a;

    public e(FirebaseUser user) {
        this.a = user;
    }
}
