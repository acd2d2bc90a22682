// Stand-in for Firebase Auth internals (not served by any registry): the out-of-band request types under their
// (b = the request-type code).
package com.google.firebase.auth.api.internal;

public enum OobRequestType {
    PASSWORD_RESET(1);

    public final int b;

    OobRequestType(int code) {
        this.b = code;
    }
}
