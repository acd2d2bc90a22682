package app.meeting;

import com.google.firebase.auth.FirebaseAuth;

import j.i.b.d.l.f0;
import j.i.b.d.l.f_2;
import j.i.b.d.l.i_2;
import j.i.b.d.l.k_2;
import j.i.d.l.i0.a.g1;
import j.i.d.l.i0.a.q0;
import j.i.d.l.r;

import n.j.a.l_2;

/**
 * On success, builds a q0 request for userId against the user's FirebaseAuth instance and reports
 * to callback: null on success, MeetingClosed on any failure.
 */
public final class UserUpdateListener<TResult> implements f_2 {
    public final l_2 callback;
    public final r user;
    public final String userId;

    public UserUpdateListener(r user, String userId, l_2 callback) {
        this.user = user;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void a(Object obj) {
        r currentUser = this.user;
        String str = this.userId;
        // The incoming result is ignored; a null user ends in a NullPointerException here.
        if (currentUser == null) {
            throw null;
        }
        j.g.c1.o0.x.b(str);
        // Uses the FirebaseAuth instance for the app the user returns, not the default instance.
        FirebaseAuth instance = FirebaseAuth.getInstance(currentUser.u());
        if (instance == null) {
            throw null;
        }
        j.g.c1.o0.x.a(currentUser);
        j.g.c1.o0.x.b(str);
        j.i.d.l.i0.a.g_2 api = instance.e;
        j.i.d.d app = instance.a_5;
        FirebaseAuth.d callbacks = instance.new d();
        if (api == null) {
            throw null;
        }
        g1 request = new q0(str);
        request.a(app);
        request.a(currentUser);
        request.a((Object) callbacks);
        request.a(callbacks);
        i_2 task = api.a(api.b(request), request);
        VoidSuccessListener voidSuccessListener = new VoidSuccessListener(this);
        f0 taskImpl = (f0) task;
        if (taskImpl == null) {
            throw null;
        }
        taskImpl.a(k_2.a, voidSuccessListener);
        CancelledFailureHandler cancelledFailureHandler = new CancelledFailureHandler(this);
        taskImpl.a(k_2.a, cancelledFailureHandler);
    }
}
