// Stand-in for Cloud Functions (not served by any registry): FirebaseFunctionsException
// (the error code, and the details the function sent).
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    /**
     * A string here; Firebase's exception gives a Code enum through getCode().
     */
    public final String code;
    public final Object details;

    public FirebaseFunctionsException(String message, String code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
