/*
 * Lets a user request a password-reset email for their account. A text listener on the email field
 * enables the continue button only while the field holds text. Pressing continue checks the
 * address format, shows a progress dialog and sends a password-reset request through the Firebase
 * auth client. Both task callbacks run on the main thread, dismiss the dialog, show a toast and
 * close the activity, so any attempt that passes the format check ends this screen.
 */
package in.quadanex.activities;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import app.dialogs.BaseActivity;
import app.ids.ViewIds;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.OobRequestType;
import com.google.firebase.auth.api.internal.SendEmailVerificationWithSettingsRequest;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.MyCustomInput;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setTitle(R.string.login_forgot_password);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the activity has no action bar, so the up arrow is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((MyCustomInput) _$_findCachedViewById(ViewIds.mciEmail))
                .textChangeListener = new EmailChangeListener();
        ((Button) _$_findCachedViewById(ViewIds.btnContinue))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        final String email = ((MyCustomInput) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.mciEmail)).getText();
                        // The address is checked locally before any dialog or network work. For
                        // example, "user@" fails the pattern, a toast is shown and the click
                        // handler returns.
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            ForgotPasswordActivity.this.showToast("Invalid email address");
                            return;
                        }
                        // This progress dialog is dismissed only by the success or failure
                        // callback attached to the task below.
                        ForgotPasswordActivity.this.showProgressDialog();
                        final FirebaseAuth instance = FirebaseAuth.getInstance();
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(email);
                        // Build and send the password reset request
                        ActionCodeSettings request = new ActionCodeSettings(new ActionCodeSettings.Builder(null));
                        // The settings object carries the password-reset request type. Together
                        // with the "sendPasswordResetEmail" name passed to the request below, this
                        // marks the call as a reset.
                        int resetType = OobRequestType.PASSWORD_RESET.code;
                        request.requestType = resetType;
                        AuthApiClient authImpl = instance.apiClient;
                        FirebaseApp firebaseApp = instance.app;
                        // The request is built from the shared FirebaseAuth instance's tenantId
                        // and FirebaseApp, so it targets the same app as the rest of the auth
                        // calls.
                        String apiKey = instance.tenantId;
                        request.requestType = resetType;
                        AuthRequest sendRequest = new SendEmailVerificationWithSettingsRequest(email, request, apiKey, "sendPasswordResetEmail");
                        sendRequest.setApp(firebaseApp);
                        // send returns a task that completes when the server answers. Nothing is
                        // shown to the user until one of the listeners below fires.
                        Task task = authImpl.send(authImpl.wrap(sendRequest), sendRequest);
                        OnSuccessListener successListener = new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                ForgotPasswordActivity.this.dismissProgressDialog();
                                ForgotPasswordActivity.this.showToast("We have sent you instructions to reset your password");
                                ForgotPasswordActivity.this.finish();
                            }
                        };
                        // The main-thread executor lets the callback touch dialogs and toasts and
                        // call finish() directly.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                        OnFailureListener failureListener = new OnFailureListener() {
                            @Override
                            public final void onFailure(Exception e) {
                                ForgotPasswordActivity.this.dismissProgressDialog();
                                // The exception's message is appended to a fixed prefix. A message
                                // of "timeout" shows "Failed to send reset email - timeout".
                                StringBuilder append = new StringBuilder("Failed to send reset email - ")
                                        .append(e.getMessage());
                                ForgotPasswordActivity.this.showToast(append.toString());
                                // The screen also closes on failure, so retrying means opening it
                                // again.
                                ForgotPasswordActivity.this.finish();
                            }
                        };
                        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                    }
                });
    }

    /**
     * Looks up a view by id once and keeps it in viewCache, so later calls with the same id skip
     * findViewById. A null result is stored as well, but because null counts as a miss, that id is
     * looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    /**
     * Created lazily by _$_findCachedViewById. It maps view ids to the views found in this
     * activity's layout.
     */
    public HashMap viewCache;

    // Enables the continue button only while an email has been entered
    public final class EmailChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
        @Override
        public Unit invoke(String text) {
            // Called with the field's text on each change. An empty string disables the button and
            // any non-empty text enables it; the email format is checked only on click.
            Button btnContinue = (Button) ForgotPasswordActivity.this._$_findCachedViewById(ViewIds.btnContinue);
            AppHelpers.setButtonEnabled(btnContinue, text.length() > 0);
            return Unit.INSTANCE;
        }

        public EmailChangeListener() {
            // The arity of 1 given to Lambda matches the single String parameter of invoke.
            super(1);
        }
    }
}
