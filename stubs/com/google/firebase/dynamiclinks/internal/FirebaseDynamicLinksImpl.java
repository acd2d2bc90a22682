// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinksImpl
// (its API, and its analytics connector, absent here).
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {
    public final DynamicLinksApi api = new DynamicLinksApi();
    public final Object analytics = null;

    public FirebaseDynamicLinksImpl(FirebaseApp app) {
    }
}
