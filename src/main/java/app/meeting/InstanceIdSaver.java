package app.meeting;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public final class InstanceIdSaver<TResult> implements OnSuccessListener {
    public final Context context;

    public InstanceIdSaver(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be an InstanceIdResult, or a ClassCastException is thrown; its id goes under
        // "appInstanceId".
        InstanceIdResult result = (InstanceIdResult) obj;
        Context context = this.context;
        String token = result.getId();
        PreferencesKt.setPreference(context, "appInstanceId", token);
    }
}
