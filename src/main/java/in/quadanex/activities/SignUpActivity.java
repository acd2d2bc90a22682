/*
 * Runs the account-creation screen. onCreate sets a toolbar with a white back icon, sends the four
 * inputs' text changes to SignUpTextChangeListener, and wires the sign-in and sign-up buttons. The
 * sign-up click checks the email, the password length and the confirmation, then shows a progress
 * dialog. If the current user is anonymous it links an email credential to that user; otherwise it
 * sends a create-user request. Either task goes to SignUpResultListener with the entered name. On
 * success that listener calls saveProfileName; on failure it dismisses the dialog and shows a
 * toast.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.dialogs.BaseActivity;
import app.dialogs.NavigateToMainAction;
import app.ids.ViewIds;
import app.meeting.MeetingRepo;
import app.picker.icon.FontAwesomeDrawable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.CreateUserWithEmailAndPasswordRequest;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.views.MyCustomInput;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class SignUpActivity extends BaseActivity {
    /**
     * The same id-to-view cache as on the login screen: filled on first lookup, with null stored
     * for an id that is missing, so that id is looked up again each time.
     */
    public HashMap viewCache;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back button, and returning true marks
        // the navigation as handled.
        this.onBackPressed();
        return true;
    }

    /**
     * SignUpTextChangeListener, through updateSignUpButton, reaches the inputs and the sign-up
     * button via this lookup.
     */
    public View findCachedViewById(int id) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        setTitle(R.string.sign_up);
        // The back icon is built only when setSupportActionBar produced an action bar. Each later
        // getSupportActionBar call is null-checked again.
        if(getSupportActionBar() != null) {
            // The icon is drawn from the fa_ic_back glyph string, coloured white and set to 20 sp
            // before it replaces the up indicator.
            FontAwesomeDrawable backIcon = new FontAwesomeDrawable(this, R.string.fa_ic_back, true, false, false, 24);
            backIcon.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            backIcon.setTextSizeSp(20.0F);
            ActionBar actionBar = getSupportActionBar();
            if(actionBar != null) {
                actionBar.setHomeAsUpIndicator(backIcon);
            }

            ActionBar actionBar1 = getSupportActionBar();
            if(actionBar1 != null) {
                actionBar1.setDisplayHomeAsUpEnabled(true);
            }
        }

        ((MyCustomInput)this.findCachedViewById(ViewIds.mciName)).textChangeListener = new SignUpTextChangeListener(0, this);
        ((MyCustomInput)this.findCachedViewById(ViewIds.mciEmail)).textChangeListener = new SignUpTextChangeListener(1, this);
        ((MyCustomInput)this.findCachedViewById(ViewIds.mciPassword)).textChangeListener = new SignUpTextChangeListener(2, this);
        ((MyCustomInput)this.findCachedViewById(ViewIds.mciConfirmPassword)).textChangeListener = new SignUpTextChangeListener(3, this);
        ((TextView)this.findCachedViewById(ViewIds.btnSignIn)).setOnClickListener(new View.OnClickListener() {
           public final void onClick(View view) {
                SignUpActivity activity = SignUpActivity.this;
                Intent intent = activity.getIntent();
                // A missing extras bundle or a missing "from_screen" extra gives null, which never
                // equals "social_login". The false flag makes the comparison case-sensitive. In
                // every case the screen finishes afterwards.
                Bundle extras = intent.getExtras();

                // coming from the social login screen, go back to the regular login screen
                if (StringsKt.equals(extras != null ? extras.getString("from_screen") : null, "social_login", false)) {
                    Intent loginIntent = new Intent(SignUpActivity.this, LoginActivity.class);
                    activity.startActivity(loginIntent);
                }

                activity.finish();
            }
        });
        ((Button)this.findCachedViewById(ViewIds.btnSignUp)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                String name, email, password, confirmPassword;
                name = ((MyCustomInput)SignUpActivity.this.findCachedViewById(ViewIds.mciName)).getText();
                email = ((MyCustomInput)SignUpActivity.this.findCachedViewById(ViewIds.mciEmail)).getText();
                password = ((MyCustomInput)SignUpActivity.this.findCachedViewById(ViewIds.mciPassword)).getText();
                confirmPassword = ((MyCustomInput)SignUpActivity.this.findCachedViewById(ViewIds.mciConfirmPassword)).getText();
                boolean validEmail = Patterns.EMAIL_ADDRESS.matcher((CharSequence)email).matches();
                if(!validEmail) {
                    SignUpActivity.this.showToast("Invalid email address");
                }
                else if(password.length() < 6) {
                    SignUpActivity.this.showToast("Invalid password length");
                }
                else if(!password.equals(confirmPassword)) {
                    SignUpActivity.this.showToast("Password doesn't match");
                }
                else {
                    // SignUpResultListener dismisses this dialog when the task fails;
                    // onSignUpCompleted also dismisses it.
                    SignUpActivity.this.showProgressDialog();
                    FirebaseAuth instance = FirebaseAuth.getInstance();
                    FirebaseUser user = instance.currentUser;
                    Task task;
                    SignUpActivity activity;
                    // an existing user (see user.isAnonymous()) gets the email credential linked instead of a new account
                    if(user != null && user.isAnonymous()) {
                        AuthCredential credentials = EmailAuthProvider.getCredential(email, password);
                        Preconditions.checkNotNull(credentials);
                        // The credential is linked on the FirebaseAuth instance for the user's own
                        // FirebaseApp, which can differ from the default instance used in the
                        // other branch.
                        task = FirebaseAuth.getInstance(user.getApp()).linkWithCredential(user, credentials);
                        activity = SignUpActivity.this;
                        // Action 0 tells SignUpResultListener this was a link. The entered name is
                        // passed along so it can be saved on success.
                        task.addOnCompleteListener(activity, new SignUpResultListener<>(0, SignUpActivity.this, name));
                    } else {
                        FirebaseAuth instance1 = FirebaseAuth.getInstance();
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(password);
                        // Built by hand as on the login screen, but with a
                        // CreateUserWithEmailAndPasswordRequest. The instance's apiClient sends
                        // it, and its app, tenantId and a new AuthResultCallback are attached.
                        AuthApiClient authApi = instance1.apiClient;
                        FirebaseApp firebaseApp = instance1.app;
                        String authParam = instance1.tenantId;
                        FirebaseAuth.AuthResultCallback callback = instance1.new AuthResultCallback();
                        AuthRequest request = new CreateUserWithEmailAndPasswordRequest(email, password, authParam);
                        request.setApp(firebaseApp);
                        request.setResultCallback(callback);
                        task = authApi.send(authApi.wrap(request), request);
                        activity = SignUpActivity.this;
                        // Action 1 marks the new-account path. Its success handler also calls
                        // AppHelpers.saveUserMetaData(2) before it saves the name.
                        task.addOnCompleteListener(activity, new SignUpResultListener<>(1, SignUpActivity.this, name));
                    }
                }
            }
        });

    }

    /**
     * Reached only after a successful link or create. It passes the entered name to MeetingRepo
     * together with a NavigateToMainAction that holds this activity.
     */
    public static final void saveProfileName(SignUpActivity activity, String name) {
        MeetingRepo.INSTANCE.updateProfileName(name, new NavigateToMainAction(activity));
    }

    /**
     * Called by NavigateToMainAction once the profile name is saved, before MainActivity starts.
     */
    public final void onSignUpCompleted() {
        // Only dismisses the dialog shown by the sign-up click; it starts nothing on its own.
        dismissProgressDialog();
    }

    /**
     * Enables sign-up only while all four inputs hold text; the format and match checks wait for
     * the click. For example, a filled name, email and password with an empty confirmation keep
     * the button disabled.
     */
    public static final void updateSignUpButton(SignUpActivity activity) {
        boolean allFilled = ((MyCustomInput)activity.findCachedViewById(ViewIds.mciName)).getText().length() > 0
                && ((MyCustomInput)activity.findCachedViewById(ViewIds.mciEmail)).getText().length() > 0
                && ((MyCustomInput)activity.findCachedViewById(ViewIds.mciPassword)).getText().length() > 0
                && ((MyCustomInput)activity.findCachedViewById(ViewIds.mciConfirmPassword)).getText().length() > 0;
        Button button = (Button)activity.findCachedViewById(ViewIds.btnSignUp);
        AppHelpers.setButtonEnabled(button, allFilled);
    }
}
