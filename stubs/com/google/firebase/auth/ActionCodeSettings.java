// Stand-in for Firebase Auth (not served by any registry): ActionCodeSettings and its Builder.
package com.google.firebase.auth;

public final class ActionCodeSettings {
    public final String a;
    /** The out-of-band request type (com.google.firebase.auth.api.internal.OobRequestType code). */
    public int j_4;

    public ActionCodeSettings(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public final String a;

        public a_2(String url) {
            this.a = url;
        }
    }
}
