// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinksImpl under its R8 name
// (a the API, b the analytics connector, absent here).
package j.i.d.q.c;

public final class f_2 extends j.i.d.q.a {
    public final e a = new e();
    public final Object b = null;

    public f_2(j.i.d.d app) {
    }
}
