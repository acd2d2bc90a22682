/*
 * Exercises SignUpActivity: sign-up either creates an account or upgrades the anonymous one, with
 * the e-mail and display name. userMetaData then records the device time zone and MainActivity
 * replaces the task. Local checks run in order: e-mail format, password length, confirmation
 * match, then the server's own error. open builds the activity with the from_screen extra, which
 * decides where Sign in goes. signUp fills all four fields, clicks and drains the main looper so
 * the asynchronous callbacks have run before any assertion.
 */
package in.quadanex.activities;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.quadanex.activities.LoginActivityTest.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up (new account or the anonymous user's account), display name, then Main. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    private static SignUpActivity open(String fromScreen) {
        // from_screen set to "social_login" makes Sign in start LoginActivity; with it null, Sign
        // in only finishes this screen.
        return Robolectric.buildActivity(SignUpActivity.class, new Intent().putExtra("from_screen", fromScreen)).setup().get();
    }

    private static void signUp(SignUpActivity activity, String name, String email, String password, String confirm) {
        field(activity, R.id.mciName).setText(name);
        field(activity, R.id.mciEmail).setText(email);
        field(activity, R.id.mciPassword).setText(password);
        field(activity, R.id.mciConfirmPassword).setText(confirm);
        activity.findViewById(R.id.btnSignUp).performClick();
        // Account creation completes through task listeners run on the main looper, so it is
        // drained before checking.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The named account is signed in with the e-mail and Main replaces the task. */
    private static FirebaseUser assertSignedUp(SignUpActivity activity) {
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        assertEquals("bo@example.com", user.getEmail());
        assertEquals("Bo Chen", user.getDisplayName());
        assertFalse(user.isAnonymous());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both flags together mean Back from Main cannot return to sign-up or any screen opened
        // before it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(activity.isFinishing());
        return user;
    }

    @Test
    public void signUpCreatesTheNamedAccountAndOpensMain() {
        SignUpActivity activity = open("social_login");
        signUp(activity, "Bo Chen", "bo@example.com", "secret1", "secret1");

        FirebaseUser user = assertSignedUp(activity);
        // The metadata document is read back by uid, and the read is itself asynchronous, so the
        // looper is idled again before getResult.
        Task<DocumentSnapshot> metaData = FirebaseFirestore.getInstance().collection("userMetaData").document(user.getUid()).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TimeZone.getDefault().getID(), metaData.getResult().get("timeZone"));
    }

    @Test
    public void anAnonymousUserKeepsItsAccountWithTheEmailLinked() {
        // An anonymous user already signed in must be upgraded in place; assertSame shows the same
        // FirebaseUser object comes back rather than a new account.
        FirebaseUser anonymous = new DefaultFirebaseUser(FirebaseApp.getInstance(), "anonymous-uid", true);
        FirebaseAuth.getInstance().currentUser = anonymous;
        SignUpActivity activity = open(null);
        signUp(activity, "Bo Chen", "bo@example.com", "secret1", "secret1");

        assertSame(anonymous, assertSignedUp(activity));
    }

    @Test
    public void checksTheFieldsAndShowsTheServersMessage() throws Exception {
        // The address is registered beforehand so the last, locally valid attempt is rejected by
        // the server instead.
        FirebaseAuth.getInstance().apiClient.createUser("bo@example.com", "other1");
        SignUpActivity activity = open(null);
        field(activity, R.id.mciName).setText("Bo Chen");
        field(activity, R.id.mciEmail).setText("bo@example.com");
        field(activity, R.id.mciPassword).setText("secret1");
        // With the confirmation still empty the button stays disabled, so the checks below are
        // reached only once all four fields are filled.
        assertFalse(activity.findViewById(R.id.btnSignUp).isEnabled());

        // Each bad input is refused locally with its own toast. "short" has five characters and
        // fails the length check that the seven-character "secret1" passes.
        signUp(activity, "Bo Chen", "bo@example", "secret1", "secret1");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        signUp(activity, "Bo Chen", "bo@example.com", "short", "short");
        assertEquals("Invalid password length", ShadowToast.getTextOfLatestToast());
        signUp(activity, "Bo Chen", "bo@example.com", "secret1", "secret2");
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast());
        signUp(activity, "Bo Chen", "bo@example.com", "secret1", "secret1");
        // The server's message is shown as given, and the failure leaves no signed-in user and no
        // started activity.
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInLinkReturnsToTheLogInScreenItCameFrom() {
        SignUpActivity fromSocial = open("social_login");
        fromSocial.findViewById(R.id.btnSignIn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(fromSocial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromSocial.isFinishing());

        SignUpActivity fromLogin = open(null);
        fromLogin.findViewById(R.id.btnSignIn).performClick();
        // Without from_screen, Sign in starts nothing and only finishes, returning to whatever
        // opened sign-up.
        assertNull(shadowOf(fromLogin).getNextStartedActivity());
        assertTrue(fromLogin.isFinishing());
    }
}
