// Stand-in for Cloud Firestore (not served by any registry): core.UserData.ParsedSetData under its R8 name.
package j.i.d.t.f0;

import j.i.d.t.h0.m_2;
import j.i.d.t.h0.r.c;
import j.i.d.t.h0.r.d;

import java.util.List;

public final class w0 {
    public final m_2 a;
    public final c b;
    public final List<d> c;

    public w0(m_2 data, c mask, List<d> transforms) {
        this.a = data;
        this.b = mask;
        this.c = transforms;
    }
}
