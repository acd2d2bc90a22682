package in.quadanex.activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import app.meeting.PreferencesKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import in.quadanex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-mail log-in with its checks, remember-me and links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.clearInstancesForTest();
        FirebaseAuth.getInstance().apiClient.createUser("ann@example.com", "secret1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Each input is a container whose etValue child holds the text.
     */
    static EditText field(android.app.Activity activity, int inputId) {
        return activity.findViewById(inputId).findViewById(R.id.etValue);
    }

    private void logIn(String email, String password) {
        field(activity, R.id.mciEmail).setText(email);
        field(activity, R.id.mciPassword).setText(password);
        activity.findViewById(R.id.btnLogIn).performClick();
        // Runs queued main-looper work so the sign-in result is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpensMain() {
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so Main replaces the task and Back
        // cannot return to log-in.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(activity.isFinishing());
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser.getEmail());
    }

    @Test
    public void logInRemembersTheAccountAndOpensMain() {
        // Tapping the label button checks the radio button.
        activity.findViewById(R.id.btnRememberMe).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.radioRememberMe)).isChecked());
        logIn("ann@example.com", "secret1");

        assertOpensMain();
        assertEquals("ann@example.com", PreferencesKt.getPreference(activity, "loginEmail"));
        assertEquals("secret1", PreferencesKt.getPreference(activity, "loginPassword"));
        // A second LoginActivity reads the stored e-mail and password into its fields, which is
        // why Log in is enabled without typing.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ann@example.com", field(next, R.id.mciEmail).getText().toString());
        assertEquals("secret1", field(next, R.id.mciPassword).getText().toString());
        assertTrue(next.findViewById(R.id.btnLogIn).isEnabled());
    }

    @Test
    public void checksTheFieldsThenShowsTheServersMessageAndRemembersOnlyWhenAsked() {
        // The button stays disabled with only an e-mail and is enabled once the password has even
        // one character; the length check waits for the tap.
        assertFalse(activity.findViewById(R.id.btnLogIn).isEnabled());
        field(activity, R.id.mciEmail).setText("ann@example.com");
        assertFalse(activity.findViewById(R.id.btnLogIn).isEnabled());
        field(activity, R.id.mciPassword).setText("x");
        assertTrue(activity.findViewById(R.id.btnLogIn).isEnabled());

        logIn("ann@example", "secret1");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // The five-character short is refused on the screen, while the seven-character secret1 is
        // accepted.
        logIn("ann@example.com", "short");
        assertEquals("Invalid password length", ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password reaches the auth client, whose message is shown as is,
        // and no user is signed in.
        logIn("ann@example.com", "wrong-password");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().currentUser);

        logIn("ann@example.com", "secret1");
        assertOpensMain();
        // Remember-me was never tapped here, so nothing is stored and the e-mail reads back as the
        // empty string.
        assertEquals("", PreferencesKt.getPreference(activity, "loginEmail"));
    }

    @Test
    public void linksOpenSignUpAndForgotPassword() {
        field(activity, R.id.mciEmail).setText("ann@example.com");
        // Opening sign-up clears the e-mail typed on this screen.
        activity.findViewById(R.id.btnSignUp).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", field(activity, R.id.mciEmail).getText().toString());
        activity.findViewById(R.id.btnForgotPassword).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Skip only closes the screen.
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());
    }
}
