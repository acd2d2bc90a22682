// Stand-in for Cloud Functions (not served by any registry): FirebaseFunctionsException
// (a = the error code, b = the details the function sent).
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    public final String a;
    public final Object b;

    public FirebaseFunctionsException(String message, String code, Object details) {
        super(message);
        this.a = code;
        this.b = details;
    }
}
