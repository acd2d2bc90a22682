package in.quadanex.activities;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import in.quadanex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static in.quadanex.activities.LoginActivityTest.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The password-reset request. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private ForgotPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.clearInstancesForTest();
        // Only this address has an account, so a reset for any other address fails on the server
        // side.
        FirebaseAuth.getInstance().apiClient.createUser("ann@example.com", "secret1");
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    private void send(String email) {
        field(activity, R.id.mciEmail).setText(email);
        activity.findViewById(R.id.btnContinue).performClick();
        // Running queued main-looper work delivers the reset reply before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheResetRequestSaysSoAndCloses() {
        assertFalse(activity.findViewById(R.id.btnContinue).isEnabled());
        send("ann@example.com");
        assertEquals("We have sent you instructions to reset your password", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRejectedAddressOrAFailedRequestShowsItsMessage() {
        // ann@example has no dot after the at sign and is refused on the screen, which stays open.
        send("ann@example");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A well-formed address without an account gets the server's error after the app's own
        // prefix, and the screen closes just as on success.
        send("nobody@example.com");
        assertEquals("Failed to send reset email - There is no user record corresponding to this identifier. The user may have been deleted.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
