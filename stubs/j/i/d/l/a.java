// Stand-in for Firebase Auth (not served by any registry): ActionCodeSettings and its Builder under their R8 names.
package j.i.d.l;

public final class a {
    public final String a;
    /** The out-of-band request type (j.i.b.d.g.h.x1 code). */
    public int j_4;

    public a(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public final String a;

        public a_2(String url) {
            this.a = url;
        }
    }
}
