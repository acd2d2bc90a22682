// Stand-in for Firebase Auth (not served by any registry): UserProfileChangeRequest.
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
    public final String displayName;
    public final String photoUri;
    public final boolean removeDisplayName;
    public final boolean removePhotoUri;

    /** A null name or photo leaves that value as it is unless its remove flag is set. */
    public UserProfileChangeRequest(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }
}
