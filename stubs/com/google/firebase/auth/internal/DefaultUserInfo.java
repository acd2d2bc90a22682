// Stand-in for Firebase Auth (not served by any registry): the user info record (UserInfo) of a user or of one of its providers.
package com.google.firebase.auth.internal;

public final class DefaultUserInfo {
    public final String providerId;
    /** uid */
    public final String b;
    /** display name */
    public String d;
    public String email;
    public String photoUrl;

    public DefaultUserInfo(String providerId, String uid, String email) {
        this.providerId = providerId;
        this.b = uid;
        this.email = email;
    }

    public String getProviderId() {
        return providerId;
    }
}
