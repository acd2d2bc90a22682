/*
 * Checks SocialLoginActivity's sign-in paths. Google and Facebook follow the same order: a button
 * starts an activity for result, and a cancelled result only shows a toast. A good result stores
 * the provider's account id in preferences, signs in to Firebase with that provider and writes
 * userMetaData with userType "Basic". It then starts MainActivity as a new task. The remaining
 * buttons start LoginActivity or SignUpActivity, or finish the screen. open sets the
 * isFromScheduleMeeting extra, which selects the details text, and assertSignedInWith holds the
 * shared success checks.
 */
package in.quadanex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.dialogs.FacebookIdCallback;
import app.meeting.PreferencesKt;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social sign-in screen (Google, Facebook, e-mail, sign up, back / skip). */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginActivityTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    private static SocialLoginActivity open(boolean fromSchedule) {
        Intent intent = new Intent().putExtra("isFromScheduleMeeting", fromSchedule);
        return Robolectric.buildActivity(SocialLoginActivity.class, intent).setup().get();
    }

    /** Signed in with the provider: the post-sign-in user document is written and Main replaces the task. */
    private static void assertSignedInWith(SocialLoginActivity activity, String provider) {
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        // Only the first provider entry is checked; it must name the provider the sign-in went
        // through.
        assertEquals(provider, user.getProviderData().get(0).getProviderId());
        Task<DocumentSnapshot> metaData = FirebaseFirestore.getInstance().collection("userMetaData").document(user.getUid()).get();
        // The Firestore read completes on the main looper, so the looper is idled before
        // getResult.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Basic", metaData.getResult().get("userType"));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both flags clear the task, so Back from Main does not return to the sign-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleSignInOpensMainAndAFailedOneSaysSo() {
        SocialLoginActivity activity = open(false);
        activity.findViewById(R.id.btnGoogle).performClick();
        // Each attempt fetches its own started request, because the result is delivered back
        // against that request's intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result carries no data; it must produce only the failure toast and no
        // sign-in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Google Sign in Failed", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnGoogle).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.getAction());
        // Pins the sign-in intent's action and the request code the activity expects back with the
        // result.
        assertEquals(9001, request.requestCode);

        // The account travels in the "googleSignInAccount" extra; its first argument, "g-42", is
        // the id later found under google_account_id.
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("g-42", "google-id-token"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("g-42", PreferencesKt.getPreference(activity, "google_account_id"));
        assertSignedInWith(activity, "google.com");
    }

    @Test
    public void facebookSignInOpensMainAndStoresTheFacebookId() throws Exception {
        SocialLoginActivity activity = open(false);
        activity.findViewById(R.id.btnFacebook).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The Facebook button goes through FacebookActivity; cancelling it must only show the
        // cancelled toast.
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Facebook Sign in Cancelled", ShadowToast.getTextOfLatestToast());

        // Builds a Facebook token whose user id matches the id the graph callback returns below.
        AccessToken token = new AccessToken("fb-access-token", FacebookSdk.getApplicationId(), "fb-7",
                Collections.singleton("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The successful Facebook flow is driven by calling the callbacks directly, onSuccess
        // first and then FacebookIdCallback with the graph response carrying the id.
        SocialLoginActivity.FacebookLoginCallback callback = new SocialLoginActivity.FacebookLoginCallback(activity);
        callback.onSuccess(new LoginResult(token, token.getPermissions(), Collections.emptySet()));
        // A JSON body with a null error stands for a successful graph reply; its "fb-7" id is what
        // ends up stored under facebook_account_id.
        new FacebookIdCallback(callback).onCompleted(new JSONObject().put("id", "fb-7"), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fb-7", PreferencesKt.getPreference(activity, "facebook_account_id"));
        assertSignedInWith(activity, "facebook.com");
    }

    @Test
    public void linksOpenTheirScreensAndTheScheduleVariantExplainsWhy() {
        // Opened with isFromScheduleMeeting true, so the details text must be the schedule-meeting
        // variant.
        SocialLoginActivity activity = open(true);
        assertEquals(activity.getString(R.string.social_sign_in_schedule_meeting_details),
                ((TextView) activity.findViewById(R.id.tvDetails)).getText().toString());

        activity.findViewById(R.id.btnEmail).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSignUp).performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // from_screen "social_login" is what later makes SignUpActivity's Sign in link start
        // LoginActivity.
        assertEquals("social_login", signUp.getStringExtra("from_screen"));
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());

        // A second instance without the extra shows the plain details text and is closed with
        // Back.
        SocialLoginActivity plain = open(false);
        assertEquals(activity.getString(R.string.social_sign_in_details),
                ((TextView) plain.findViewById(R.id.tvDetails)).getText().toString());
        plain.findViewById(R.id.btnBack).performClick();
        assertTrue(plain.isFinishing());
    }
}
