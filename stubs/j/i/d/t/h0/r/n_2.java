// Stand-in for Cloud Firestore (not served by any registry): mutation.TransformMutation under its R8 name. It
// is built only for a non-empty list of transforms, and no value parsed here makes one (see d).
package j.i.d.t.h0.r;

import j.i.d.t.h0.g_2;

import java.util.HashMap;
import java.util.List;

public final class n_2 extends e {
    public n_2(g_2 key, List<d> transforms) {
        super(key, k_2.a(true));
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        return document;
    }
}
