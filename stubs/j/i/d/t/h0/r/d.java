// Stand-in for Cloud Firestore (not served by any registry): mutation.FieldTransform under its R8 name. No value
// parsed here makes a transform (the only FieldValue is delete), so none is ever built.
package j.i.d.t.h0.r;

import j.i.d.t.h0.j_2;

public final class d {
    public j_2 a;
}
