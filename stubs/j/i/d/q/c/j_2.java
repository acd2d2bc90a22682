// Stand-in for Firebase Dynamic Links (not served by any registry): GetDynamicLinkImpl under its R8 name, the
// call that asks for the pending data of a link. No link has pending data here (see e), so the link is not kept.
package j.i.d.q.c;

public final class j_2 {
    public j_2(Object analytics, String dynamicLink) {
    }
}
