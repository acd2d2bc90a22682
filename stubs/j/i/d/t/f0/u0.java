// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParseAccumulator under its R8 name:
// the field mask (b) and field transforms (c) gathered while parsing the data of one write.
package j.i.d.t.f0;

import j.i.d.t.h0.j_2;
import j.i.d.t.h0.r.d;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class u0 {
    public final Set<j_2> b = new HashSet<>();
    public final List<d> c = new ArrayList<>();

    public u0(x0 source) {
    }

    /** rootContext */
    public v0 a() {
        return new v0(this, j_2.EMPTY, false);
    }
}
