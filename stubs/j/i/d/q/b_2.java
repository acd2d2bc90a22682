// Stand-in for Firebase Dynamic Links (not served by any registry): PendingDynamicLinkData under its R8 name.
package j.i.d.q;

public final class b_2 {
    public final j.i.d.q.c.a a;

    public b_2(j.i.d.q.c.a data) {
        this.a = data;
    }
}
