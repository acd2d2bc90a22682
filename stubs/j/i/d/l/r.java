// Stand-in for Firebase Auth (not served by any registry): FirebaseUser under its R8 name, the members the code calls on it.
package j.i.d.l;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public abstract class r {
    /** isAnonymous */
    public abstract boolean p();

    /** The FirebaseApp the user belongs to. */
    public abstract FirebaseApp u();

    /** getPhotoUrl */
    public abstract Uri k();
}
