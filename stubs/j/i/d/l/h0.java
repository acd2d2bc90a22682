// Stand-in for Firebase Auth (not served by any registry): UserProfileChangeRequest under its R8 name.
package j.i.d.l;

public final class h0 {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;

    /** A null name or photo leaves that value as it is unless its remove flag is set. */
    public h0(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.a = displayName;
        this.b = photoUri;
        this.c = removeDisplayName;
        this.d = removePhotoUri;
    }
}
