// Stand-in for Firebase Auth (not served by any registry): FirebaseUser under its R8 name, the members the code calls on it.
package j.i.d.l;

import android.net.Uri;

public abstract class r {
    /** isAnonymous */
    public abstract boolean p();

    /** The FirebaseApp the user belongs to. */
    public abstract j.i.d.d u();

    /** getPhotoUrl */
    public abstract Uri k();
}
