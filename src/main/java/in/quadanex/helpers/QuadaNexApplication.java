package in.quadanex.helpers;

import android.app.Application;

import app.meeting.InstanceIdSaver;
import app.meeting.PreferencesKt;

import com.google.firebase.iid.FirebaseInstanceId;

import j.i.b.d.l.f0;
import j.i.b.d.l.i_2;
import j.i.b.d.l.k_2;
import j.i.d.w.w;

import n.n.g_2;

/**
 * Custom Application class that runs setup code when the application starts.
 */

public final class QuadaNexApplication extends Application {

    /* Called when the application process starts */
    @Override
    public void onCreate() {

        // The platform requires the superclass call to run before any setup of this class.
        super.onCreate();

        /* Request the Firebase Instance ID when none is stored yet */
        if(g_2.b(PreferencesKt.getPreference(this, "appInstanceId"))) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.j();
            n.j.b.g_2.a(instanceId, "FirebaseInstanceId.getInstance()");
            // The saver is registered as the task's listener and gets this application as its
            // context.
            i_2<w> idTask= instanceId.c();
            ((f0) idTask).a(k_2.a, new InstanceIdSaver<>(this));
        }
    }
}
