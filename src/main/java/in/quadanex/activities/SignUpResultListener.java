/*
 * Completion handler for SignUpActivity's account task: action 0 links a credential to an
 * anonymous user and action 1 creates a new account. On success both save the entered name through
 * SignUpActivity.saveProfileName, and action 1 first calls AppHelpers.saveUserMetaData(2). On
 * failure both dismiss the progress dialog and show the exception's message as a toast.
 */
package in.quadanex.activities;

import app.dialogs.BaseActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import in.quadanex.helpers.AppHelpers;

public final class SignUpResultListener<TResult> implements OnCompleteListener<AuthResult> {
    public final int action;
    public final Object activity;
    /**
     * Held as Object and cast to String when saved, so it must be the name string that the sign-up
     * click passes in.
     */
    public final Object name;

    @Override
    public final void onComplete(final Task<AuthResult> task) {
        // Default toast text, replaced only by a non-null exception message.
        String errorMessage = "Unable to sign up";
        switch (this.action) {
            case 0:
                // The progress dialog is not dismissed on this success path.
                if(task.isSuccessful()) {
                    SignUpActivity.saveProfileName((SignUpActivity)this.activity, (String)this.name);
                } else {
                    ((SignUpActivity)this.activity).dismissProgressDialog();
                    BaseActivity baseActivity = (SignUpActivity)this.activity;
                    Exception exception = task.getException();
                    if(exception != null) {
                        String message = exception.getMessage();
                        if(message != null) {
                            errorMessage = message;
                        }
                    }
                    baseActivity.showToast(errorMessage);
                }

                return;
            case 1:
                if(task.isSuccessful()) {
                    // Runs before the name is saved, and only for a newly created account.
                    AppHelpers.saveUserMetaData(2);
                    SignUpActivity.saveProfileName((SignUpActivity)this.activity, (String)this.name);
                } else {
                    ((SignUpActivity)this.activity).dismissProgressDialog();
                    BaseActivity baseActivity = (SignUpActivity)this.activity;
                    Exception exception = task.getException();
                    if(exception != null) {
                        String message = exception.getMessage();
                        if(message != null) {
                            errorMessage = message;
                        }
                    }
                    baseActivity.showToast(errorMessage);
                }

                return;
            default:
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public SignUpResultListener(int action, Object activity, Object name) {
        this.action = action;
        this.activity = activity;
        this.name = name;
    }
}
