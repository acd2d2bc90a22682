/*
 * Carries out one of the social login screen's button actions, picked by the integer id given at
 * construction, on a target that every branch casts to SocialLoginActivity. SocialLoginActivity
 * creates one instance per button with ids 0 to 5, so the ids here and the button wiring there
 * must stay in step. Id 2 clicks the Facebook LoginButton on the target, so the callback
 * registered on that button handles the login. Id 3 starts Google sign-in, whose result returns to
 * the activity's onActivityResult.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.view.View;

import app.ids.ViewIds;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import in.quadanex.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction: 0 back, 1 skip, 2 Facebook, 3 Google, 4 email login,
     * 5 sign-up.
     */
    public final int id;
    /**
     * Held as Object but cast to SocialLoginActivity on each click, so any other type fails with a
     * ClassCastException only when the button is tapped.
     */
    public final Object target;

    public ButtonClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                Intent intent = new Intent((SocialLoginActivity) this.target, SignUpActivity.class);
                                // Marks the sign-up request as coming from this screen under the
                                // from_screen key.
                                intent.putExtra("from_screen", "social_login");
                                ((SocialLoginActivity) this.target).startActivity(intent);
                                return;
                            }
                            throw null;
                        } else {
                            Intent intent2 = new Intent((SocialLoginActivity) this.target, LoginActivity.class);
                            ((SocialLoginActivity) this.target).startActivity(intent2);
                            return;
                        }
                    } else {
                        // Default sign-in plus an ID token for the web client id and the email
                        // scope. onActivityResult turns that ID token into a Firebase credential,
                        // and it looks only for request code 9001, so both sides must use the same
                        // code.
                        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                        builder.requestIdToken(((SocialLoginActivity) this.target).getString(R.string.default_web_client_id));
                        builder.scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
                        GoogleSignInOptions options = builder.build();
                        Preconditions.checkNotNull(options);
                        GoogleSignInClient signInClient = new GoogleSignInClient((SocialLoginActivity) this.target, options);
                        Intent signInIntent = signInClient.getSignInIntent();
                        ((SocialLoginActivity) this.target).startActivityForResult(signInIntent, 9001);
                        return;
                    }
                } else {
                    ((LoginButton) ((SocialLoginActivity) this.target).getCachedView(ViewIds.btnFacebookLogin)).performClick();
                    return;
                }
            } else {
                ((SocialLoginActivity) this.target).finish();
                return;
            }
        }
        ((SocialLoginActivity) this.target).onBackPressed();
    }
}
