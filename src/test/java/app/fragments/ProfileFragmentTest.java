/*
 * Robolectric tests for the profile screen, reached from the navigation_profile tab of
 * MainActivity or as ProfileActivity. They cover name, job title, country and password changes,
 * sign-out, recreation and the signed-out state. openProfile, dialog, enter and setThroughDialog
 * drive the UI, while metaData reads the user's userMetaData document straight from the Firestore
 * client to check what was saved. Each edit follows the same order: tap the row, idle, fill the
 * dialog, tap set, idle. The idles let fragment transactions and finished tasks run before the
 * assertions.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ChangePasswordDialog;
import app.dialog.JobTitleDialog;
import app.dialog.ProfileNameDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;
import in.quadanex.activities.ProfileActivity;
import in.quadanex.activities.SocialLoginActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static in.quadanex.activities.AppDriver.idle;
import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.nextStarted;
import static in.quadanex.activities.AppDriver.signUp;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Returns the root view of the profile name label; the tests look up every profile view by id
     * from it.
     */
    static View openProfile(MainActivity activity) {
        tab(activity, R.id.navigation_profile);
        activity.findViewById(R.id.btnProfile).performClick();
        idle();
        return activity.findViewById(R.id.tvProfileName).getRootView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog the profile opened (BaseActivity tags it with its class name). */
    static View dialog(FragmentActivity activity, Class<?> type) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName())).requireView();
    }

    static void enter(View dialog, int field, String value) {
        ((EditText) dialog.findViewById(field)).setText(value);
    }

    /** Taps the profile row, types the value into the name-style dialog it opens and taps its set button. */
    static void setThroughDialog(FragmentActivity activity, View profile, int row, Class<?> type, String value) {
        // Idling between the tap and the lookup lets the dialog fragment be added before it is
        // found by tag.
        profile.findViewById(row).performClick();
        idle();
        View dialog = dialog(activity, type);
        // The name and job title dialogs share the etProfileName field and the btnSetProfileName
        // button, which is why one helper serves both.
        enter(dialog, R.id.etProfileName, value);
        dialog.findViewById(R.id.btnSetProfileName).performClick();
        idle();
    }

    /**
     * Yields null once the document has been put as null, which the missing-document test relies
     * on.
     */
    static HashMap<String, Object> metaData() {
        return FirebaseFirestore.getInstance().client.read("userMetaData/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void signedInProfileChangesNameJobTitleAndCountryThenSignsOut() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        View profile = openProfile(activity);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A freshly signed-up account shows its sign-up name, its uid as the account ID and the
        // Basic user type.
        assertEquals("Ana Lee", text(profile, R.id.tvProfileName));
        assertEquals("Account ID: " + user.getUid(), text(profile, R.id.tvAccountId));
        assertEquals("Basic", text(profile, R.id.tvUserType));

        // A successful save dismisses the dialog and updates both the auth display name and the
        // label. The bottom navigation item at index 3 shows only the first word of the name, so
        // "Bea Ray" becomes "Bea".
        setThroughDialog(activity, profile, R.id.tvProfileName, ProfileNameDialog.class, "Bea Ray");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ProfileNameDialog.class.getName()));
        assertEquals("Bea Ray", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals("Bea Ray", text(profile, R.id.tvProfileName));
        assertEquals("Bea", ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu().getItem(3).getTitle().toString());

        // The job title is saved to the jobTitle field of the userMetaData document, not to the
        // auth profile.
        setThroughDialog(activity, profile, R.id.layoutJobTitle, JobTitleDialog.class, "Engineer");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(JobTitleDialog.class.getName()));
        assertEquals("Engineer", metaData().get("jobTitle"));
        assertEquals("Engineer", text(profile, R.id.tvJobTitle));

        // The country picker is a plain Dialog rather than a tagged fragment, so it is found
        // through ShadowDialog. Row 1 of its list is Australia, and the width check confirms the
        // name is laid out with room to show.
        profile.findViewById(R.id.layoutDefaultCountry).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView countries = picker.findViewById(R.id.rvTimeZone);
        TextView australia = countries.getChildAt(1).findViewById(R.id.tvTimeZoneDisplayName);
        assertEquals("Australia", australia.getText().toString());
        assertTrue("the row's name has room to show", australia.getWidth() > 0);
        countries.getChildAt(1).performClick();
        idle();
        assertEquals("Australia", metaData().get("country"));
        assertEquals("Australia", text(profile, R.id.tvDefaultCountry));

        // Signing out clears the current user, starts SocialLoginActivity and finishes
        // MainActivity.
        profile.findViewById(R.id.btnLogout).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(SocialLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheUsersDocumentCountryAndJobTitleOpenEmptyAndNothingIsSaved() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        // The profile reads no document, and the update's exists precondition fails.
        FirebaseFirestore.getInstance().client.put("userMetaData/" + FirebaseAuth.getInstance().getCurrentUser().getUid(), null);
        View profile = openProfile(activity);
        profile.findViewById(R.id.layoutDefaultCountry).performClick();
        idle();
        // With no document, the picker hides its current-country row.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tzCurrent).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // The update is expected to show the profile_update_failed toast, create no document and
        // leave the job title label unchanged.
        setThroughDialog(activity, profile, R.id.layoutJobTitle, JobTitleDialog.class, "Engineer");
        assertEquals(activity.getString(R.string.profile_update_failed), ShadowToast.getTextOfLatestToast());
        assertNull(metaData());
        assertTrue(!"Engineer".equals(text(profile, R.id.tvJobTitle)));
    }

    @Test
    public void profileRecreatedBeforeOrAfterItsReadShowsOneProfile() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        // The controller is kept so the activity can be recreated. Executing the RootFragment
        // child manager's pending transactions commits the profile page first, so recreation
        // starts with it in place, and the activity must still come back titled Settings.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main.get(), R.id.navigation_profile);
        main.get().findViewById(R.id.btnProfile).performClick();
        main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RootFragment).findFirst().get()
                .getChildFragmentManager().executePendingTransactions();
        main.recreate();
        idle();
        MainActivity home = main.get();
        assertEquals("Settings", home.getTitle().toString());

        // The profile image opens ProfileActivity. Recreating it after its first idle must leave
        // exactly one ProfileFragment, still showing the loaded Basic user type.
        home.findViewById(R.id.layoutProfileImage).performClick();
        Intent intent = nextStarted(home);
        ActivityController<ProfileActivity> shown = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        idle();
        shown.recreate();
        idle();
        assertEquals(1, shown.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileFragment).count());
        assertEquals("Basic", text(shown.get().findViewById(R.id.tvProfileName).getRootView(), R.id.tvUserType));
    }

    @Test
    public void changePasswordChecksLengthMatchAndCurrentPasswordBeforeChangingIt() throws Exception {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        View profile = openProfile(activity);
        // Each attempt is current, new and confirm passwords plus the expected toast. Length is
        // checked for all three fields first, then the match, then the current password. So
        // "short" fails on length even with valid new passwords, and "wrong11" fails only at the
        // current-password check.
        String[][] attempts = {
                {"short", "newpass1", "newpass1", "The password must have at least 6 characters."},
                {"secret1", "new", "new", "The password must have at least 6 characters."},
                {"secret1", "newpass1", "newpass2", "The new passwords do not match."},
                {"wrong11", "newpass1", "newpass1", "The current password is not correct."},
                {"secret1", "newpass1", "newpass1", "Password changed."}};
        for (String[] attempt : attempts) {
            profile.findViewById(R.id.layoutPassword).performClick();
            idle();
            View change = dialog(activity, ChangePasswordDialog.class);
            enter(change, R.id.etCurrentPassword, attempt[0]);
            enter(change, R.id.etNewPassword, attempt[1]);
            enter(change, R.id.etConfirmPassword, attempt[2]);
            change.findViewById(R.id.btnSetPassword).performClick();
            idle();
            assertEquals(attempt[3], ShadowToast.getTextOfLatestToast());
        }
        // After the successful change the dialog is gone, and signing in with the new password
        // through the auth API client must not throw.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ChangePasswordDialog.class.getName()));
        FirebaseAuth.getInstance().apiClient.signIn("ana@example.com", "newpass1");
    }

    @Test
    public void signedOutProfileKeepsALocalNameAndOffersSignIn() {
        // With no sign-up the user is signed out; the profile image's started intent is used to
        // build ProfileActivity directly.
        MainActivity home = main();
        home.findViewById(R.id.layoutProfileImage).performClick();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, nextStarted(home)).setup().get();
        idle();
        View profile = activity.findViewById(R.id.tvProfileName).getRootView();
        // While signed out, the account line prompts sign-in and the logout button reads Sign in.
        assertEquals("Sign in to use all features.", text(profile, R.id.tvAccountId));
        assertEquals("Sign in", text(profile, R.id.btnLogout));

        // A name set while signed out appears on the label and is stored in the local profileName
        // preference.
        setThroughDialog(activity, profile, R.id.tvProfileName, ProfileNameDialog.class, "Cy");
        assertEquals("Cy", text(profile, R.id.tvProfileName));
        assertEquals("Cy", app.meeting.PreferencesKt.getPreference(activity, "profileName"));

        // The same button then opens SocialLoginActivity instead of signing out.
        profile.findViewById(R.id.btnLogout).performClick();
        assertEquals(SocialLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
