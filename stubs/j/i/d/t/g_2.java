// Stand-in for Cloud Firestore (not served by any registry): DocumentReference under its R8 name (key a_5, firestore b).
package j.i.d.t;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

public class g_2 {
    public final j.i.d.t.h0.g_2 a_5;
    public final FirebaseFirestore b;

    public g_2(j.i.d.t.h0.g_2 key, FirebaseFirestore firestore) {
        this.a_5 = key;
        this.b = firestore;
    }

    /** get: the snapshot is a com.google.firebase.firestore.DocumentSnapshot. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<h_2> a() {
        return (Task) b.h.get(a_5);
    }
}
