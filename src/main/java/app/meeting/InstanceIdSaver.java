package app.meeting;

import android.content.Context;

import j.i.b.d.l.f_2;
import j.i.d.w.w;

public final class InstanceIdSaver<TResult> implements f_2 {
    public final Context context;

    public InstanceIdSaver(Context context) {
        this.context = context;
    }

    @Override
    public void a(Object obj) {
        // The result must be a w, or a ClassCastException is thrown; its a() value goes under
        // "appInstanceId".
        w result = (w) obj;
        Context context = this.context;
        String token = result.a();
        PreferencesKt.putString(context, "appInstanceId", token);
    }
}
