package app.meeting;

import in.quadanex.models.UserProfile;

import com.google.android.gms.tasks.OnSuccessListener;
import j.i.d.t.h_2;

import kotlin.jvm.functions.Function1;

public final class UserProfileHandler<TResult> implements OnSuccessListener {
    public final Function1 callback;

    public UserProfileHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        h_2 snapshot = (h_2) obj;
        // Reports a UserProfile only when snapshot.a() is true, otherwise null, the same value
        // ProfileFailureHandler sends.
        if (snapshot.a()) {
            this.callback.invoke(snapshot.a(UserProfile.class));
        } else {
            this.callback.invoke(null);
        }
    }
}
