// Stand-in for Firebase Auth (not served by any registry): UserProfileChangeRequest.
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;

    /** A null name or photo leaves that value as it is unless its remove flag is set. */
    public UserProfileChangeRequest(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.a = displayName;
        this.b = photoUri;
        this.c = removeDisplayName;
        this.d = removePhotoUri;
    }
}
