/*
 * Handles clicks for the login screen, one instance per button. 0 runs the activity's back
 * handling, 1 clears both inputs and opens SignUpActivity, 2 finishes the activity, 3 toggles the
 * remember-me radio and 4 opens ForgotPasswordActivity.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.view.View;

import app.ids.ViewIds;

import in.quadanex.views.MyCustomInput;
import in.quadanex.views.fontawesome.FontAwesomeRadioButton;

/**
 * Click handler for the login screen's buttons; {@code action} selects the button.
 */
public final class LoginNavigationListener implements View.OnClickListener {
    public final int action;
    /**
     * Stored as Object and cast to LoginActivity in every branch, so anything else fails with a
     * ClassCastException on the first click.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((LoginActivity) this.activity).onBackPressed();
                return;
            // Both inputs are cleared before sign-up opens, so the login form is empty when the
            // user returns.
            case 1:
                ((MyCustomInput) ((LoginActivity) this.activity).findCachedViewById(ViewIds.mciEmail)).setText("");
                ((MyCustomInput) ((LoginActivity) this.activity).findCachedViewById(ViewIds.mciPassword)).setText("");
                final Intent signUpIntent = new Intent((LoginActivity) this.activity, SignUpActivity.class);
                ((LoginActivity) this.activity).startActivity(signUpIntent);
                return;
            case 2:
                ((LoginActivity) this.activity).finish();
                return;
            case 3:
                final FontAwesomeRadioButton radioButton = (FontAwesomeRadioButton) ((LoginActivity) this.activity).findCachedViewById(ViewIds.radioRememberMe);
                FontAwesomeRadioButton currentButton = (FontAwesomeRadioButton) ((LoginActivity) this.activity).findCachedViewById(ViewIds.radioRememberMe);
                // XOR with true negates the current state, so each click on the separate text view
                // flips the radio. Both lookups return the same cached view.
                radioButton.setChecked(currentButton.isChecked() ^ true);
                return;
            case 4:
                final Intent forgotPasswordIntent = new Intent((LoginActivity) this.activity, ForgotPasswordActivity.class);
                ((LoginActivity) this.activity).startActivity(forgotPasswordIntent);
                return;
            default:
                // Any action outside 0 to 4 throws a NullPointerException when clicked.
                throw null;
        }
    }

    public LoginNavigationListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
