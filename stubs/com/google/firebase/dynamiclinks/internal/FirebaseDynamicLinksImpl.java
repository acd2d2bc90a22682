// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinksImpl
// (a the API, b the analytics connector, absent here).
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {
    public final DynamicLinksApi a = new DynamicLinksApi();
    public final Object b = null;

    public FirebaseDynamicLinksImpl(FirebaseApp app) {
    }
}
