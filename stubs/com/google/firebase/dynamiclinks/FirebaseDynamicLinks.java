// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {
    /** getInstance: the instance is a com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl. */
    public static FirebaseDynamicLinks a() {
        return FirebaseApp.getInstance().get(FirebaseDynamicLinks.class, FirebaseDynamicLinksImpl::new);
    }
}
