// Stand-in for Cloud Firestore (not served by any registry): mutation.SetMutation under its R8 name: the data
// replaces the document.
package j.i.d.t.h0.r;

import j.i.d.t.h0.g_2;

import java.util.HashMap;

public final class m_2 extends e {
    private final j.i.d.t.h0.m_2 value;

    public m_2(g_2 key, j.i.d.t.h0.m_2 value, k_2 precondition) {
        super(key, precondition);
        this.value = value;
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        return j.i.d.t.h0.m_2.copy(value.fields);
    }
}
