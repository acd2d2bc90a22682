// Stand-in for Cloud Firestore (not served by any registry): mutation.PatchMutation under its R8 name: the
// fields of the mask take their values from the new data, or go when the data has none.
package j.i.d.t.h0.r;

import j.i.d.t.h0.g_2;
import j.i.d.t.h0.m_2;

import java.util.HashMap;

public final class j_2 extends e {
    private final m_2 value;
    private final c mask;

    public j_2(g_2 key, m_2 value, c mask, k_2 precondition) {
        super(key, precondition);
        this.value = value;
        this.mask = mask;
    }

    @Override
    HashMap<String, Object> applyTo(HashMap<String, Object> document) {
        HashMap<String, Object> patched = document == null ? new HashMap<>() : m_2.copy(document);
        for (j.i.d.t.h0.j_2 path : mask.a_5) {
            Object newValue = path.get(value.fields);
            if (newValue != null) {
                path.set(patched, m_2.copy(newValue));
            } else {
                path.delete(patched);
            }
        }
        return patched;
    }
}
