/*
 * Runs the social sign-in screen, which ends in a Firebase sign-in and a switch to MainActivity. A
 * Google click starts the sign-in screen with code 9001; onActivityResult turns the returned ID
 * token into a credential for signInWithCredential. Facebook results also arrive through
 * onActivityResult. They go to callbackManager, which dispatches to FacebookLoginCallback, and
 * that callback calls the same signInWithCredential. onCreate must create callbackManager before
 * any result arrives. Views come from a lazily filled id cache.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialogs.BaseActivity;
import app.dialogs.FacebookIdCallback;
import app.ids.ViewIds;
import app.meeting.PreferencesKt;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

public final class SocialLoginActivity extends BaseActivity {
    /**
     * Created in onCreate and handed every activity result; onActivityResult dereferences it
     * without a null check.
     */
    public CallbackManager callbackManager;
    /**
     * Lazily created map from view id to found view, filled by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager manager = this.callbackManager;
        // Hand the result to the Facebook callback registered for this request code
        manager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in screen
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in did not succeed, which leads
                // to the failure toast below. A null account is skipped with no message.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String accountId = account.id;
                    if (accountId == null) {
                        // A missing account id is stored as an empty string, so the preference is
                        // written with a non-null value.
                        accountId = "";
                    }
                    PreferencesKt.setPreference(this, "google_account_id", accountId);
                    String idToken = account.idToken;
                    // The ID token is present because the sign-in options requested one; the
                    // access token argument is passed as null.
                    GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                    signInWithCredential(credential);
                }
            } catch (ApiException exception) {
                showToast("Google Sign in Failed");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_login);
        this.callbackManager = CallbackManager.Factory.create();
        // Callers from meeting scheduling set isFromScheduleMeeting to true to get different
        // details text; an absent extra counts as false.
        if (getIntent().getBooleanExtra("isFromScheduleMeeting", false)) {
            ((TextView) getCachedView(ViewIds.tvDetails)).setText(R.string.social_sign_in_schedule_meeting_details);
        }
        ((FontAwesomeTextView) getCachedView(ViewIds.btnBack)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) getCachedView(ViewIds.btnSkip)).setOnClickListener(new ButtonClickListener(1, this));
        ((LoginButton) getCachedView(ViewIds.btnFacebookLogin)).setPermissions("email");
        // The LoginButton asks only for the email permission. Its results come back through
        // onActivityResult into callbackManager, which forwards them to the callback registered
        // below.
        LoginButton loginButton = (LoginButton) getCachedView(ViewIds.btnFacebookLogin);
        CallbackManager manager = this.callbackManager;
        FacebookLoginCallback facebookCallback = new FacebookLoginCallback(this);
        // Register the Facebook callback with the login button's login manager
        loginButton.registerCallback(manager, facebookCallback);
        ((Button) getCachedView(ViewIds.btnFacebook)).setOnClickListener(new ButtonClickListener(2, this));
        ((Button) getCachedView(ViewIds.btnGoogle)).setOnClickListener(new ButtonClickListener(3, this));
        ((Button) getCachedView(ViewIds.btnEmail)).setOnClickListener(new ButtonClickListener(4, this));
        ((TextView) getCachedView(ViewIds.btnSignUp)).setOnClickListener(new ButtonClickListener(5, this));
    }

    /**
     * Signs in to Firebase with either provider's credential, and on completion either routes to
     * MainActivity or shows an error. The progress dialog is shown only for Google credentials,
     * but it is dismissed on every completion.
     */
    public final void signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthCredential) {
            showProgressDialog();
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        instance.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public final void onComplete(Task<AuthResult> task) {
                SocialLoginActivity.this.dismissProgressDialog();
                if (task.isSuccessful()) {
                    AppHelpers.saveUserMetaData(1);
                    // MainActivity becomes the root of a new task that replaces the current one,
                    // and finish removes this screen, so Back does not return to login.
                    Intent intent = new Intent(SocialLoginActivity.this, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    SocialLoginActivity.this.startActivity(intent);
                    SocialLoginActivity.this.finish();
                } else {
                    Exception exception = task.getException();
                    String message;
                    // Falls back to a fixed message when there is no exception or the exception
                    // has no message.
                    if (exception == null || (message = exception.getMessage()) == null) {
                        message = "Authentication failed.";
                    }
                    SocialLoginActivity.this.showToast(message);
                }
            }
        });
    }

    /**
     * Returns the view for an id, calling findViewById once and reusing the result afterward. A
     * null result is stored too, but get then returns null again, so the lookup repeats on the
     * next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Receives the Facebook login result and signs in to Firebase with its access token.
     */
    public static class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        public final SocialLoginActivity activity;

        public FacebookLoginCallback(SocialLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(FacebookException error) {
            String message = error.getMessage();
            // A null error message is replaced by a generic one, so the toast always has text.
            activity.showToast(message == null ? "Sorry, unable to sign in" : message);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            AccessToken accessToken = loginResult.getAccessToken();
            String token = accessToken.getToken();
            // The Facebook access token becomes a Firebase credential. The Firebase sign-in and
            // the profile request below both run asynchronously and independently of each other.
            FacebookAuthCredential credential = new FacebookAuthCredential(token);
            activity.signInWithCredential(credential);
            // Fetch the Facebook profile of the signed-in user
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookIdCallback(this));
            Bundle parameters = new Bundle();
            // Asks for these profile fields, with the large picture variant, and
            // FacebookIdCallback receives the response.
            parameters.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            activity.showToast("Facebook Sign in Cancelled");
        }
    }
}
