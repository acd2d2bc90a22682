// Stand-in for Firebase Auth (not served by any registry): FirebaseUser.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.DefaultUserInfo;

import java.util.List;

/**
 * Lacks the real user's update, delete and token methods.
 */
public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    /** One entry per linked provider; each has getProviderId(). */
    public abstract List<DefaultUserInfo> getProviderData();

    /** Checks the credential against this user's account. */
    public abstract Task<Void> reauthenticate(AuthCredential credential);

    /** The FirebaseApp the user belongs to. */
    public abstract FirebaseApp getApp();
}
