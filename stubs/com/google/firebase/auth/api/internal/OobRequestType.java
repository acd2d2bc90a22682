// Stand-in for Firebase Auth internals (not served by any registry): the out-of-band request types
// (code = the request-type code).
package com.google.firebase.auth.api.internal;

public enum OobRequestType {
    PASSWORD_RESET(1);

    public final int code;

    OobRequestType(int code) {
        this.code = code;
    }
}
