// Stand-in for Cloud Firestore (not served by any registry): mutation.Precondition under its R8 name.
package j.i.d.t.h0.r;

public final class k_2 {
    /** NONE */
    public static final k_2 c = new k_2(null);

    /** Whether the document must exist (true) or must not (false); null when either will do. */
    public final Boolean exists;

    private k_2(Boolean exists) {
        this.exists = exists;
    }

    public static k_2 a(boolean exists) {
        return new k_2(exists);
    }
}
