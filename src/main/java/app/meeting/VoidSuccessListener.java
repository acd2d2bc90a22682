/*
 * Success listener for UserUpdateListener's request. It ignores the result and invokes that
 * listener's callback with null to signal success.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener<TResult> implements OnSuccessListener {
    public final UserUpdateListener source;

    public VoidSuccessListener(UserUpdateListener userUpdateListener) {
        this.source = userUpdateListener;
    }

    @Override
    public void onSuccess(Object obj) {
        this.source.callback.invoke(null);
    }
}
