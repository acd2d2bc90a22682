// Stand-in for Google Sign-In (not served by any registry): GoogleSignInClient. Its sign-in
// intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN) is answered with a result intent that carries a
// GoogleSignInAccount as the extra "googleSignInAccount" (see GoogleSignIn.getSignedInAccountFromIntent).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Aimed at this app's own package, so only its own activities can take it, while the real
        // intent opens the sign-in screen of Play services.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra("serverClientId", options.serverClientId);
    }

    /** Nothing is kept signed in on this side, so signing out only completes (on the main thread). */
    public Task<Void> signOut() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }
}
