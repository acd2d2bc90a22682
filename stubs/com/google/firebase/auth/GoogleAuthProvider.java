// Stand-in for Firebase Auth (not served by any registry): GoogleAuthProvider's provider id.
package com.google.firebase.auth;

/**
 * Lacks the real getCredential(idToken, accessToken).
 */
public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }
}
