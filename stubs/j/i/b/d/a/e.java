// Stand-in for Google Mobile Ads (not served by any registry): AdRequest and its Builder under their R8 names.
package j.i.b.d.a;

public final class e {
    private e() {
    }

    public static final class a {
        /** build */
        public e a() {
            return new e();
        }
    }
}
