// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinks under its R8 name.
package j.i.d.q;

public abstract class a {
    /** getInstance: the instance is a j.i.d.q.c.f_2. */
    public static a a() {
        return j.i.d.d.getInstance().get(a.class, j.i.d.q.c.f_2::new);
    }
}
