// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParseContext under its R8 name: where
// in the data the parser is (b, null inside an array) and the accumulator it records into (a_5).
package j.i.d.t.f0;

import j.i.d.t.h0.j_2;

import java.util.Collections;

public final class v0 {
    public final u0 a_5;
    public final j_2 b;

    /** An array element's context has no path; arrayElement needs no keeping beyond that. */
    public v0(u0 accumulator, j_2 path, boolean arrayElement) {
        this.a_5 = accumulator;
        this.b = path;
    }

    /** addToFieldMask */
    public void a(j_2 path) {
        a_5.b.add(path);
    }

    /** validatePathSegment */
    public void b(String segment) {
        if (segment.isEmpty()) {
            throw new IllegalArgumentException("Invalid data. Document fields must not be empty");
        }
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Invalid data. Document fields cannot begin and end with \"__\"");
        }
    }

    /** The context of a map entry under this one. */
    public v0 child(String key) {
        b(key);
        return new v0(a_5, b == null ? null : (j_2) b.a(new j_2(Collections.singletonList(key))), false);
    }

    /** The context of an array element under this one. */
    public v0 arrayChild() {
        return new v0(a_5, null, true);
    }
}
