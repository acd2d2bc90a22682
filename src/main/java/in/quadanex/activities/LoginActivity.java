/*
 * Runs an email-and-password sign-in screen. onCreate sets up the password field's show/hide icon,
 * sends button clicks to LoginNavigationListener and text edits to LoginTextChangeListener, and
 * fills the form from the "loginEmail" and "loginPassword" preferences when both are non-empty.
 * The log-in click checks the inputs, shows a progress dialog and sends a sign-in request through
 * the FirebaseAuth instance's API client. Its completion callback dismisses the dialog. On success
 * it saves the credentials if remember-me is checked and opens MainActivity; on failure it shows a
 * toast. updateLoginButton is the shared hook the text listeners call.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.dialogs.BaseActivity;
import app.ids.ViewIds;
import app.meeting.PreferencesKt;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.SignInWithEmailAndPasswordRequest;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.MyCustomInput;
import in.quadanex.views.fontawesome.FontAwesomeRadioButton;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActivity extends BaseActivity {
    /**
     * Maps each boxed view id to its view and is created on first use. The map holds whatever
     * findViewById returned, so an id missing from the layout is stored as null and looked up
     * again on every later call.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only the first time an id is asked for. LoginNavigationListener and
     * updateLoginButton reach the screen's views through this lookup.
     */
    public View findCachedViewById(final int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Starts false, so the first icon click reveals the password. It is flipped after every click,
     * so the next click does the opposite.
     */
    public boolean passwordVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((MyCustomInput) findCachedViewById(ViewIds.mciPassword)).setIconClickListener(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // The icon and the visibility change together. If the password is shown, this
                // click masks it and restores the password icon; otherwise it reveals the text and
                // shows the show-password icon.
                if (LoginActivity.this.passwordVisible) {
                    ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciPassword)).setIconText(R.string.fa_ic_password);
                    ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciPassword)).togglePasswordVisibility(false);
                } else {
                    ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciPassword)).setIconText(R.string.fa_ic_show_password);
                    ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciPassword)).togglePasswordVisibility(true);
                }
                // Flipped after the branch, so the test above reads the state from before this
                // click.
                LoginActivity.this.passwordVisible = !LoginActivity.this.passwordVisible;
                return Unit.INSTANCE;
            }
        });
        ((FontAwesomeTextView) findCachedViewById(ViewIds.btnBack)).setOnClickListener(new LoginNavigationListener(0, this));
        ((TextView) findCachedViewById(ViewIds.btnSignUp)).setOnClickListener(new LoginNavigationListener(1, this));
        ((TextView) findCachedViewById(ViewIds.btnSkip)).setOnClickListener(new LoginNavigationListener(2, this));
        ((MyCustomInput) findCachedViewById(ViewIds.mciEmail)).textChangeListener = new LoginTextChangeListener(0, this);
        ((MyCustomInput) findCachedViewById(ViewIds.mciPassword)).textChangeListener = new LoginTextChangeListener(1, this);
        // The length() checks below need getPreference to return non-null strings here.
        String email, password;
        email = PreferencesKt.getPreference(this, "loginEmail");
        password = PreferencesKt.getPreference(this, "loginPassword");

        // prefill the form with remembered credentials
        if(email.length() > 0 && password.length() > 0) {
            ((MyCustomInput) findCachedViewById(ViewIds.mciEmail)).setText(email);
            ((MyCustomInput) findCachedViewById(ViewIds.mciPassword)).setText(password);
            final MyCustomInput emailInput = (MyCustomInput) findCachedViewById(ViewIds.mciEmail);
            // focusField takes the inner EditText, which is found through MyCustomInput's own
            // cached lookup, so the email field gets focus once the saved values are filled in.
            final EditText emailField = (EditText) emailInput.findCachedViewById(ViewIds.etValue);
            AppHelpers.focusField(emailField);
        }

        ((TextView) findCachedViewById(ViewIds.btnRememberMe)).setOnClickListener(new LoginNavigationListener(3, this));
        ((TextView) findCachedViewById(ViewIds.btnForgotPassword)).setOnClickListener(new LoginNavigationListener(4, this));
        ((Button) findCachedViewById(ViewIds.btnLogIn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                final String email = ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciEmail)).getText();
                final String password = ((MyCustomInput) LoginActivity.this.findCachedViewById(ViewIds.mciPassword)).getText();
                if (!Patterns.EMAIL_ADDRESS.matcher((CharSequence) email).matches()) {
                    LoginActivity.this.showToast("Invalid email address");
                } else {
                    if (password.length() < 6) {
                        LoginActivity.this.showToast("Invalid password length");
                    } else {

                        // The completion callback below dismisses this dialog on both success and
                        // failure.
                        LoginActivity.this.showProgressDialog(R.string.sign_in_loading);
                        FirebaseAuth instance = FirebaseAuth.getInstance();
                        // checkNotEmpty throws on an empty string. The checks above already rule
                        // that out, because a matching email and a password of six or more
                        // characters are never empty.
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(password);
                        // The request is built from the shared FirebaseAuth instance. Its
                        // apiClient sends the request, its app and tenantId go into it, and an
                        // AuthResultCallback created on that instance receives the result.
                        AuthApiClient authApi = instance.apiClient;
                        FirebaseApp firebaseApp = instance.app;
                        String authParam = instance.tenantId;
                        FirebaseAuth.AuthResultCallback callback = instance.new AuthResultCallback();
                        AuthRequest request = new SignInWithEmailAndPasswordRequest(email, password, authParam);
                        request.setApp(firebaseApp);
                        request.setResultCallback(callback);
                        // The listener is registered with this activity, so the Tasks API removes
                        // it when the activity stops.
                        authApi.send(authApi.wrap(request), request).addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                            public final void onComplete(Task<AuthResult> task) {
                                LoginActivity.this.dismissProgressDialog();
                                if (task.isSuccessful()) {
                                    // Credentials are stored only after a successful sign-in, and
                                    // only while the remember-me radio is checked. An unchecked
                                    // radio leaves any values saved earlier untouched.
                                    if (((FontAwesomeRadioButton) LoginActivity.this.findCachedViewById(ViewIds.radioRememberMe)).isChecked()) {
                                        LoginActivity activity = LoginActivity.this;
                                        PreferencesKt.setPreference(activity, "loginEmail", email);
                                        PreferencesKt.setPreference(activity, "loginPassword", password);
                                    }

                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    // start MainActivity in a new task, clearing the existing one
                                    intent.setFlags(268468224);
                                    LoginActivity.this.startActivity(intent);
                                    // The login screen finishes right after it starts
                                    // MainActivity.
                                    LoginActivity.this.finish();
                                } else {
                                    BaseActivity baseActivity = LoginActivity.this;
                                    Exception exception = task.getException();
                                    String message;
                                    // A fixed text is used when the task has no exception or the
                                    // exception has no message.
                                    if (exception == null || (message = exception.getMessage()) == null) {
                                        message = "Unable to login";
                                    }
                                    baseActivity.showToast(message);
                                }
                            }
                        });

                    }
                }
            }
        });

    }

    /**
     * Enables the log-in button only while both inputs hold at least one character; the format
     * checks wait for the click. For example, the email "a" with any password enables the button,
     * and the click then rejects the email.
     */
    public static final void updateLoginButton(LoginActivity activity) {
        Button button = (Button) activity.findCachedViewById(ViewIds.btnLogIn);
        AppHelpers.setButtonEnabled((View) button, ((MyCustomInput) activity.findCachedViewById(ViewIds.mciEmail)).getText().length() > 0 && ((MyCustomInput) activity.findCachedViewById(ViewIds.mciPassword)).getText().length() > 0);
    }
}
