package in.quadanex.helpers;

import android.app.Application;

import app.meeting.InstanceIdSaver;
import app.meeting.PreferencesKt;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Custom Application class that runs setup code when the application starts.
 */

public final class QuadaNexApplication extends Application {

    /* Called when the application process starts */
    @Override
    public void onCreate() {

        // The platform requires the superclass call to run before any setup of this class.
        super.onCreate();
        // What the manifest's FacebookInitProvider does before this on a device; hosts that create
        // no content providers (Robolectric) need it for LoginButton. A second call does nothing.
        FacebookSdk.sdkInitialize(this);

        /* Request the Firebase Instance ID when none is stored yet */
        if(StringsKt.isBlank(PreferencesKt.getPreference(this, "appInstanceId"))) {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
            // The saver is registered as the task's listener and gets this application as its
            // context.
            Task<InstanceIdResult> idTask= instanceId.getInstanceId();
            idTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new InstanceIdSaver<>(this));
        }
    }
}
