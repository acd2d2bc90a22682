// Stand-in for Firebase Dynamic Links (not served by any registry): FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {
    /** The instance is a FirebaseDynamicLinksImpl. */
    public static FirebaseDynamicLinks getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDynamicLinks.class, FirebaseDynamicLinksImpl::new);
    }
}
