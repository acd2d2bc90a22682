// Stand-in for Firebase Auth (not served by any registry): FacebookAuthProvider's provider id.
package com.google.firebase.auth;

/**
 * Lacks the real getCredential(token).
 */
public final class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }
}
