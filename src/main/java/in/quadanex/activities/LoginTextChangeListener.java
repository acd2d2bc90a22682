/*
 * Text-change callback for the login inputs: action 0 (email) and action 1 (password) both ignore
 * the new text and call LoginActivity.updateLoginButton. Any other action throws a
 * NullPointerException.
 */
package in.quadanex.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginTextChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final int action;
    public final Object activity;

    @Override
    public final Unit invoke(String text) {
        switch (this.action) {
            case 0:
                LoginActivity.updateLoginButton((LoginActivity) this.activity);
                return Unit.INSTANCE;
            case 1:
                LoginActivity.updateLoginButton((LoginActivity) this.activity);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public LoginTextChangeListener(int action, Object activity) {
        // The argument to super is the function's arity: one String.
        super(1);
        this.action = action;
        this.activity = activity;
    }
}
