// Stand-in for Cloud Firestore (not served by any registry): SetOptions under its R8 name.
package j.i.d.t;

public final class y {
    /** merge() */
    public static final y c = new y(true, null);

    public final boolean a;
    public final j.i.d.t.h0.r.c b;

    private y(boolean merge, j.i.d.t.h0.r.c fieldMask) {
        this.a = merge;
        this.b = fieldMask;
    }
}
