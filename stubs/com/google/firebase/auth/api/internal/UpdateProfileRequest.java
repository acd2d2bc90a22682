// Stand-in for Firebase Auth (not served by any registry): the updateProfile request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

/**
 * Writes the name and photo straight onto the user object in memory; real Firebase sends the
 * profile change to its server.
 */
public final class UpdateProfileRequest extends AuthRequest {
    private final UserProfileChangeRequest request;

    public UpdateProfileRequest(UserProfileChangeRequest request) {
        this.request = request;
    }

    @Override
    Object execute(AuthApiClient api) {
        DefaultFirebaseUser target = (DefaultFirebaseUser) user;
        if (request.displayName != null || request.removeDisplayName) {
            target.userInfo.displayName = request.displayName;
        }
        if (request.photoUri != null || request.removePhotoUri) {
            target.userInfo.photoUrl = request.photoUri;
        }
        deliver(target);
        return null;
    }
}
