package in.quadanex.activities;

import app.dialogs.BaseActivity;

import j.i.b.d.l.d;
import j.i.b.d.l.i_2;
import j.i.d.l.e;

public final class SignUpResultListener<TResult> implements d<e> {
    public final int action;
    public final Object activity;
    public final Object name;

    @Override
    public final void a(final i_2<e> task) {
        String errorMessage = "Unable to sign up";
        switch (this.action) {
            case 0:
                if(task.d()) {
                    SignUpActivity.saveProfileName((SignUpActivity)this.activity, (String)this.name);
                } else {
                    ((SignUpActivity)this.activity).hideLoading();
                    BaseActivity baseActivity = (SignUpActivity)this.activity;
                    Exception exception = task.a();
                    if(exception != null) {
                        String message = exception.getMessage();
                        if(message != null) {
                            errorMessage = message;
                        }
                    }
                    baseActivity.showMessage(errorMessage);
                }

                return;
            case 1:
                if(task.d()) {
                    j.i.b.e.e0.d.h(2);
                    SignUpActivity.saveProfileName((SignUpActivity)this.activity, (String)this.name);
                } else {
                    ((SignUpActivity)this.activity).hideLoading();
                    BaseActivity baseActivity = (SignUpActivity)this.activity;
                    Exception exception = task.a();
                    if(exception != null) {
                        String message = exception.getMessage();
                        if(message != null) {
                            errorMessage = message;
                        }
                    }
                    baseActivity.showMessage(errorMessage);
                }

                return;
            default:
                throw null;
        }
    }

    public SignUpResultListener(int action, Object activity, Object name) {
        this.action = action;
        this.activity = activity;
        this.name = name;
    }
}
