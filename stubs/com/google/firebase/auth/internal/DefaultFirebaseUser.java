// Stand-in for Firebase Auth (not served by any registry): the FirebaseUser implementation.
// userInfo holds the user's own info.
package com.google.firebase.auth.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * User state sits in public fields that the requests change directly, and reauthenticate checks
 * the credential against the in-memory API client; real Firebase keeps this state internal and
 * checks with its auth server.
 */
public class DefaultFirebaseUser extends FirebaseUser {
    public final DefaultUserInfo userInfo;
    public final List<DefaultUserInfo> providers = new ArrayList<>();
    public boolean anonymous;
    private final FirebaseApp app;

    public DefaultFirebaseUser(FirebaseApp app, String uid, boolean anonymous) {
        this.app = app;
        this.userInfo = new DefaultUserInfo("firebase", uid, null);
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getDisplayName() {
        return userInfo.displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        return userInfo.photoUrl == null ? null : Uri.parse(userInfo.photoUrl);
    }

    @Override
    public String getEmail() {
        return userInfo.email;
    }

    @Override
    public List<DefaultUserInfo> getProviderData() {
        return providers;
    }

    @Override
    public Task<Void> reauthenticate(AuthCredential credential) {
        AuthApiClient api = FirebaseAuth.getInstance(app).apiClient;
        return FirebaseApp.post(() -> api.reauthenticate(this, credential));
    }

    @Override
    public FirebaseApp getApp() {
        return app;
    }
}
