// Stand-in for Cloud Functions (not served by any registry): HttpsCallOptions (defaults only).
package com.google.firebase.functions;

/**
 * Holds no timeout; Firebase's options default to seventy seconds.
 */
public final class HttpsCallOptions {
}
