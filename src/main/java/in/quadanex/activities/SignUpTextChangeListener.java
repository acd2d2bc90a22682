/*
 * Text-change callback for the four sign-up inputs: actions 0 to 3 stand for the name, email,
 * password and confirmation. Every action ignores the new text and calls
 * SignUpActivity.updateSignUpButton. Any other action throws a NullPointerException.
 */
package in.quadanex.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignUpTextChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final int action;
    /**
     * Cast to SignUpActivity on every call, so it must be that activity.
     */
    public final Object activity;

    @Override
    public final Unit invoke(String text) {
        switch (this.action) {
            case 0:
                SignUpActivity.updateSignUpButton((SignUpActivity)this.activity);
                return Unit.INSTANCE;
            case 1:
                SignUpActivity.updateSignUpButton((SignUpActivity)this.activity);
                return Unit.INSTANCE;
            case 2:
                SignUpActivity.updateSignUpButton((SignUpActivity)this.activity);
                return Unit.INSTANCE;
            case 3:
                SignUpActivity.updateSignUpButton((SignUpActivity)this.activity);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public SignUpTextChangeListener(int action, Object activity) {
        // The argument to super is the function's arity: one String, the new input text.
        super(1);
        this.action = action;
        this.activity = activity;
    }
}
