// Stand-in for Cloud Firestore (not served by any registry): the public FieldPath under its R8 name.
package j.i.d.t;

import j.i.d.t.h0.j_2;

import java.util.Arrays;

public final class k_2 {
    public final j_2 a_5;

    private k_2(j_2 path) {
        this.a_5 = path;
    }

    /** fromDotSeparatedPath */
    public static k_2 a(String path) {
        return new k_2(new j_2(Arrays.asList(path.split("\\.", -1))));
    }
}
