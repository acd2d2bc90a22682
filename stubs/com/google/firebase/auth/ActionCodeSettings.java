// Stand-in for Firebase Auth (not served by any registry): ActionCodeSettings and its Builder.
package com.google.firebase.auth;

public final class ActionCodeSettings {
    public final String url;
    /** The out-of-band request type (com.google.firebase.auth.api.internal.OobRequestType code). */
    public int requestType;

    /**
     * Keeps only the url, unlike the real settings.
     */
    public ActionCodeSettings(Builder builder) {
        this.url = builder.url;
    }

    public static final class Builder {
        public final String url;

        public Builder(String url) {
            this.url = url;
        }
    }
}
