// Stand-in for Firebase Auth (not served by any registry): the FirebaseUser implementation.
// Field c holds the user's own info (c.b uid, c.d display name).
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

public class DefaultFirebaseUser extends FirebaseUser {
    public final DefaultUserInfo c;
    public final List<DefaultUserInfo> providers = new ArrayList<>();
    public boolean anonymous;
    private final FirebaseApp app;

    public DefaultFirebaseUser(FirebaseApp app, String uid, boolean anonymous) {
        this.app = app;
        this.c = new DefaultUserInfo("firebase", uid, null);
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return c.b;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getDisplayName() {
        return c.d;
    }

    @Override
    public Uri getPhotoUrl() {
        return c.photoUrl == null ? null : Uri.parse(c.photoUrl);
    }

    @Override
    public String getEmail() {
        return c.email;
    }

    @Override
    public List<DefaultUserInfo> getProviderData() {
        return providers;
    }

    @Override
    public Task<Void> reauthenticate(AuthCredential credential) {
        AuthApiClient api = FirebaseAuth.getInstance(app).e;
        return FirebaseApp.post(() -> api.reauthenticate(this, credential));
    }

    @Override
    public boolean p() {
        return anonymous;
    }

    @Override
    public FirebaseApp u() {
        return app;
    }

    @Override
    public Uri k() {
        return getPhotoUrl();
    }
}
