// Stand-in for Cloud Firestore (not served by any registry): mutation.FieldMask under its R8 name.
package j.i.d.t.h0.r;

import j.i.d.t.h0.j_2;

import java.util.Set;

public final class c {
    public final Set<j_2> a_5;

    public c(Set<j_2> mask) {
        this.a_5 = mask;
    }
}
