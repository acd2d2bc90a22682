// Stand-in for Cloud Firestore (not served by any registry): DocumentSnapshot, the real-named view of j.i.d.t.h_2.
package com.google.firebase.firestore;

import java.util.HashMap;

public class DocumentSnapshot extends j.i.d.t.h_2 {
    public DocumentSnapshot(HashMap<String, Object> data) {
        super(data);
    }

    public boolean exists() {
        return a();
    }

    public Object get(String field) {
        return a(field);
    }
}
