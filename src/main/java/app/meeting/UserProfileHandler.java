package app.meeting;

import in.quadanex.models.UserProfile;

import j.i.b.d.l.f_2;
import j.i.d.t.h_2;

import n.j.a.l_2;

public final class UserProfileHandler<TResult> implements f_2 {
    public final l_2 callback;

    public UserProfileHandler(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object obj) {
        h_2 snapshot = (h_2) obj;
        // Reports a UserProfile only when snapshot.a() is true, otherwise null, the same value
        // ProfileFailureHandler sends.
        if (snapshot.a()) {
            this.callback.a(snapshot.a(UserProfile.class));
        } else {
            this.callback.a(null);
        }
    }
}
