/*
 * One-argument callback run after sign-up. It tells the sign-up activity that sign-up finished,
 * then replaces the whole task with MainActivity and finishes the sign-up screen.
 */
package app.dialogs;

import android.content.Intent;

import in.quadanex.activities.MainActivity;
import in.quadanex.activities.SignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMainAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SignUpActivity signUpActivity;

            @Override
            public Unit invoke(Boolean obj) {
                ((Boolean) obj).booleanValue();
                signUpActivity.onSignUpCompleted();
                Intent intent = new Intent(signUpActivity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every earlier activity in the task, so pressing
                // Back from MainActivity cannot return to sign-up.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                signUpActivity.startActivity(intent);
                signUpActivity.finish();
                return Unit.INSTANCE;
            }

    public NavigateToMainAction(SignUpActivity signUpActivity) {
        super(1);
        this.signUpActivity = signUpActivity;
    }

}
