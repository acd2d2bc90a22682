// Stand-in for FirebaseNetworkException (Firebase core, not served by any registry): the failure of a
// request that could not reach the server.
package com.google.firebase;

/**
 * Extends Exception, not FirebaseException.
 */
public class FirebaseNetworkException extends Exception {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
