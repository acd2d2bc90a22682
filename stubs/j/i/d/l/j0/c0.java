// Stand-in for Firebase Auth (not served by any registry): the FirebaseUser implementation under its R8 name.
// Field c holds the user's own info (c.b uid, c.d display name).
package j.i.d.l.j0;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

public class c0 extends FirebaseUser {
    public final z c;
    public final List<z> providers = new ArrayList<>();
    public boolean anonymous;
    private final j.i.d.d app;

    public c0(j.i.d.d app, String uid, boolean anonymous) {
        this.app = app;
        this.c = new z("firebase", uid, null);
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
    public List<z> getProviderData() {
        return providers;
    }

    @Override
    public Task<Void> reauthenticate(j.i.d.l.d credential) {
        j.i.d.l.i0.a.g_2 api = FirebaseAuth.getInstance(app).e;
        return j.i.d.d.post(() -> api.reauthenticate(this, credential));
    }

    @Override
    public boolean p() {
        return anonymous;
    }

    @Override
    public j.i.d.d u() {
        return app;
    }

    @Override
    public Uri k() {
        return getPhotoUrl();
    }
}
