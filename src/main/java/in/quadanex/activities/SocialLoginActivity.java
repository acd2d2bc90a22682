package in.quadanex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ids.ViewIds;
import app.dialogs.BaseActivity;
import app.dialogs.FacebookIdCallback;
import app.meeting.PreferencesKt;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import in.quadanex.R;
import in.quadanex.views.fontawesome.FontAwesomeTextView;

import j.g.a1.r;
import j.g.a1.t;
import j.g.c1.o0.x;
import j.g.g_2;
import j.g.k_2;
import j.g.m_2;
import j.g.u;
import j.g.y0.c0;
import j.i.b.d.l.i_2;
import j.i.d.l.d;
import j.i.d.l.e;
import j.i.d.l.v;

import java.util.HashMap;

/**
 * Sign-in screen offering Facebook, Google and email. A successful Firebase sign-in replaces the
 * whole task with MainActivity.
 */
public final class SocialLoginActivity extends BaseActivity {
    public g_2 callbackManager;
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callbacks first. A code with no instance or static
        // callback is ignored there, so the Google result still reaches the 9001 check below.
        g_2 manager = this.callbackManager;
        // Hand the result to the Facebook callback registered for this request code
        j.g.y0.d.a callback = ((j.g.y0.d) manager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            j.g.y0.d.a staticCallback = j.g.y0.d.a(Integer.valueOf(requestCode));
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in screen
        if (requestCode == 9001) {
            // 9001 must match the request code that ButtonClickListener passes to
            // startActivityForResult.
            i_2<GoogleSignInAccount> task = x.a(data);
            try {
                GoogleSignInAccount account = task.a(j.i.b.d.d.o.b_2.class);
                if (account != null) {
                    String accountId = account.c;
                    // A missing account id is stored as an empty string, so the preference is
                    // always written.
                    if (accountId == null) {
                        accountId = "";
                    }
                    PreferencesKt.setPreference(this, "google_account_id", accountId);
                    String idToken = account.d_4;
                    v credential = new v(idToken, null);
                    signInWithCredential(credential);
                }
            } catch (j.i.b.d.d.o.b_2 exception) {
                showMessage("Google Sign in Failed");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_login);
        // Created before the Facebook callback is registered below. onActivityResult dereferences
        // it without a null check.
        this.callbackManager = new j.g.y0.d();
        if (getIntent().getBooleanExtra("isFromScheduleMeeting", false)) {
            ((TextView) getCachedView(ViewIds.tvDetails)).setText(R.string.social_sign_in_schedule_meeting_details);
        }
        ((FontAwesomeTextView) getCachedView(ViewIds.btnBack)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) getCachedView(ViewIds.btnSkip)).setOnClickListener(new ButtonClickListener(1, this));
        ((LoginButton) getCachedView(ViewIds.btnFacebookLogin)).setPermissions("email");
        LoginButton loginButton = (LoginButton) getCachedView(ViewIds.btnFacebookLogin);
        g_2 manager = this.callbackManager;
        k_2 facebookCallback = new k_2() {
            @Override
            public void a(m_2 error) {
                String message = error.getMessage();
                // Falls back to a generic text when the error carries no message.
                SocialLoginActivity.this.showMessage(message == null ? "Sorry, unable to sign in" : message);
            }

            @Override
            public void a(Object result) {
                j.g.a1.v loginResult = (j.g.a1.v) result;
                j.g.a accessToken = loginResult.a;
                String token = accessToken.f;
                j.i.d.l.g_2 credential = new j.i.d.l.g_2(token);
                SocialLoginActivity.this.signInWithCredential(credential);
                // Fetch the Facebook profile of the signed-in user
                u request = u.a(loginResult.a, new FacebookIdCallback(this));
                request.f = j.c.b.a.a.c("fields", "id,name,email,gender,birthday,picture.type(large)");
                request.c();
            }

            @Override
            public void a() {
                SocialLoginActivity.this.showMessage("Facebook Sign in Cancelled");
            }
        };
        // Register the Facebook callback with the login button's login manager
        t loginManager = loginButton.getLoginManager();
        // Throws a NullPointerException if the button has no login manager.
        if (loginManager == null) {
            throw null;
        }
        // onActivityResult casts the manager to j.g.y0.d to read its callback map, so no other
        // implementation is accepted.
        if (!(manager instanceof j.g.y0.d)) {
            throw new m_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        j.g.y0.d managerImpl = (j.g.y0.d) manager;
        int loginRequestCode = j.g.y0.d.b_2.Login.i();
        r loginCallback = new r(loginManager, facebookCallback);
        c0.a(loginCallback, "callback");
        // Stored under the Login request code, so onActivityResult routes the Facebook login
        // result to this callback.
        managerImpl.a.put(loginRequestCode, loginCallback);
        ((Button) getCachedView(ViewIds.btnFacebook)).setOnClickListener(new ButtonClickListener(2, this));
        ((Button) getCachedView(ViewIds.btnGoogle)).setOnClickListener(new ButtonClickListener(3, this));
        ((Button) getCachedView(ViewIds.btnEmail)).setOnClickListener(new ButtonClickListener(4, this));
        ((TextView) getCachedView(ViewIds.btnSignUp)).setOnClickListener(new ButtonClickListener(5, this));
    }

    /**
     * The loader is shown only for credentials of type v, but it is hidden on every completion.
     */
    public final void signInWithCredential(d credential) {
        if (credential instanceof v) {
            BaseActivity.showLoader$default(this, 0, 1, null);
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        instance.a(credential).a(this, new j.i.b.d.l.d<e>() {
            @Override
            public final void a(i_2<e> task) {
                SocialLoginActivity.this.hideLoader();
                // On success the new task is cleared, so Back cannot return to the sign-in
                // screens.
                if (task.d()) {
                    j.i.b.e.e0.d.h(1);
                    Intent intent = new Intent(SocialLoginActivity.this, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    SocialLoginActivity.this.startActivity(intent);
                    SocialLoginActivity.this.finish();
                } else {
                    Exception exception = task.a();
                    String message;
                    // Used when the task has no exception or the exception has no message.
                    if (exception == null || (message = exception.getMessage()) == null) {
                        message = "Authentication failed.";
                    }
                    SocialLoginActivity.this.showMessage(message);
                }
            }
        });
    }

    /**
     * Looks up each id once and caches it. The map is created on first use. A null lookup is
     * cached, but because it reads back as null it is searched again on the next call.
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
}
