// Stand-in for Firebase Auth (not served by any registry): the user info record (UserInfo) of a user or of one of its providers.
package com.google.firebase.auth.internal;

public final class DefaultUserInfo {
    public final String providerId;
    public final String uid;
    public String displayName;
    public String email;
    public String photoUrl;

    public DefaultUserInfo(String providerId, String uid, String email) {
        this.providerId = providerId;
        this.uid = uid;
        this.email = email;
    }

    public String getProviderId() {
        return providerId;
    }
}
