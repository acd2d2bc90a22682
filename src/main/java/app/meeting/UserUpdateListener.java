/*
 * Success listener that ignores the result of the task that triggered it. It sends an
 * UpdatePasswordRequest built from userId for the stored user through FirebaseAuth's internal API
 * client. It then reports through the callback: null when that request succeeds, MeetingClosed
 * when it fails.
 */
package app.meeting;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.UpdatePasswordRequest;

import kotlin.jvm.functions.Function1;

public final class UserUpdateListener<TResult> implements OnSuccessListener {
    public final Function1 callback;
    public final FirebaseUser user;
    public final String userId;

    public UserUpdateListener(FirebaseUser user, String userId, Function1 callback) {
        this.user = user;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseUser currentUser = this.user;
        String str = this.userId;
        // A null user or a null auth instance throws NullPointerException.
        if (currentUser == null) {
            throw null;
        }
        // userId must not be empty. The check runs twice, here and after the auth instance is
        // fetched, and it throws before any request is sent.
        Preconditions.checkNotEmpty(str);
        FirebaseAuth instance = FirebaseAuth.getInstance(currentUser.getApp());
        if (instance == null) {
            throw null;
        }
        Preconditions.checkNotNull(currentUser);
        Preconditions.checkNotEmpty(str);
        AuthApiClient api = instance.apiClient;
        FirebaseApp app = instance.app;
        // One callback object serves as both the result callback and the user-update callback for
        // the request.
        FirebaseAuth.UserUpdateCallback callbacks = instance.new UserUpdateCallback();
        if (api == null) {
            throw null;
        }
        AuthRequest request = new UpdatePasswordRequest(str);
        request.setApp(app);
        request.setUser(currentUser);
        request.setResultCallback(callbacks);
        request.setUserUpdateCallback(callbacks);
        Task task = api.send(api.wrap(request), request);
        VoidSuccessListener voidSuccessListener = new VoidSuccessListener(this);
        if (task == null) {
            throw null;
        }
        // The outcome listeners run on the main thread and hold this listener, reading its
        // callback when the request finishes.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, voidSuccessListener);
        CancelledFailureHandler cancelledFailureHandler = new CancelledFailureHandler(this);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, cancelledFailureHandler);
    }
}
