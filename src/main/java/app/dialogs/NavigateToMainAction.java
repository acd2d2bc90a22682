package app.dialogs;

import android.content.Intent;

import in.quadanex.activities.MainActivity;
import in.quadanex.activities.SignUpActivity;

import n.g_2;
import n.j.a.l_2;
import n.j.b.h_2;

public final class NavigateToMainAction extends h_2 implements l_2<Boolean, g_2> {
    public final SignUpActivity signUpActivity;

            @Override
            public g_2 a(Object obj) {
                ((Boolean) obj).booleanValue();
                signUpActivity.onSignUpCompleted();
                Intent intent = new Intent(signUpActivity, MainActivity.class);
                intent.setFlags(268468224);
                signUpActivity.startActivity(intent);
                // Finishing after starting MainActivity keeps back navigation from returning to
                // sign-up.
                signUpActivity.finish();
                return g_2.a;
            }

    public NavigateToMainAction(SignUpActivity signUpActivity) {
        super(1);
        this.signUpActivity = signUpActivity;
    }

}
