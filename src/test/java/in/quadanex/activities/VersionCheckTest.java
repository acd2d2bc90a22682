/*
 * Checks the update dialog MainActivity shows on resume, driven by the versionCheck/android
 * document. seed writes that document with a version code and force and patch flags. shown
 * advances the main looper one second and returns the latest dialog only while it is still
 * showing. A forced upgrade gives a non-cancelable dialog whose only button opens the store
 * listing and finishes the activity. A minor update offers Ok and Cancel on every resume, and a
 * patch update is limited to once a day through the versionUpdateShownDate preference.
 */
package in.quadanex.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import in.quadanex.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * code is compared with the running build's version code; the tests rely on 203 counting as
     * newer and 202 not.
     */
    private static void seed(long code, boolean force, boolean patch) {
        HashMap<String, Object> doc = new HashMap<>();
        doc.put("currentVersionCode", code);
        doc.put("currentVersionName", "2.0.3");
        doc.put("alertTitle", "Update available");
        doc.put("alertMessage", "A new version is out");
        doc.put("forceUpgradeTitle", "Update required");
        doc.put("forceUpgradeMessage", "This version no longer works");
        doc.put("releaseNotes", "Fixes");
        doc.put("patchUpgrade", patch);
        doc.put("forceUpgrade", force);
        FirebaseFirestore.getInstance().client.put("versionCheck/android", doc);
    }

    private static AlertDialog shown() {
        // The check completes asynchronously after resume, so one second of looper time passes
        // before any dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An earlier, dismissed dialog stays the latest one, so isShowing is what tells it apart
        // from a freshly shown dialog.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void forcedUpgradeOnResumeOpensStoreAndCloses() {
        seed(203, true, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = shown();
        assertEquals("Update required", text(dialog, R.id.alertTitle));
        // The body is the chosen message, then a newline, then the release notes.
        assertEquals("This version no longer works\nFixes", text(dialog, android.R.id.message));
        assertEquals("Upgrade", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // With no negative button and no cancel, the forced dialog leaves upgrading as the only
        // way on.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=in.quadanex", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyNewerVersionsShowTheUpdateDialog() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown());
        seed(202, true, false);
        // Pausing and resuming reruns the check against the newly seeded document.
        main.pause().resume();
        // 202 is not newer, so even with forceUpgrade true nothing is shown.
        assertNull(shown());

        seed(203, false, false);
        main.pause().resume();
        AlertDialog minor = shown();
        assertEquals("Update available", text(minor, R.id.alertTitle));
        assertEquals("A new version is out\nFixes", text(minor, android.R.id.message));
        assertEquals("Ok", minor.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", minor.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(shadowOf(minor).isCancelable());
        minor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=in.quadanex", shadowOf(main.get()).getNextStartedActivity().getDataString());
        // Unlike the forced case, accepting a minor update leaves the activity running.
        assertFalse(main.get().isFinishing());
        // A minor update is offered again on the next resume.
        main.pause().resume();
        assertNotNull(shown());
    }

    @Test
    public void patchUpgradeShowsOncePerDay() throws Exception {
        seed(203, false, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog first = shown();
        assertEquals("A new version is out\nFixes", text(first, android.R.id.message));
        // Dismissing with Cancel; by now versionUpdateShownDate holds the shown day as dd-MM-yyyy.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app dates the dialog with the real clock, DateUtils.isToday reads Robolectric's: put that
        // at noon of the stored day, so passing midnight during the run changes nothing.
        Calendar shownDay = Calendar.getInstance();
        shownDay.setTime(new SimpleDateFormat("dd-MM-yyyy").parse(
                main.get().getSharedPreferences("in.quadanex", 0).getString("versionUpdateShownDate", "")));
        // Parsing gives midnight of the stored day, so adding 12 hours puts the clock at noon of
        // that same day.
        shownDay.add(Calendar.HOUR_OF_DAY, 12);
        SystemClock.setCurrentTimeMillis(shownDay.getTimeInMillis());
        main.pause().resume();
        // The stored day is still today, so the patch dialog stays suppressed.
        assertNull(shown());

        // The stored date is moved one day back while the clock stays at noon of the original day,
        // so the stored day is no longer today and the dialog returns.
        shownDay.add(Calendar.DAY_OF_MONTH, -1);
        main.get().getSharedPreferences("in.quadanex", 0).edit()
                .putString("versionUpdateShownDate", new SimpleDateFormat("dd-MM-yyyy").format(shownDay.getTime())).apply();
        main.pause().resume();
        assertNotNull(shown());
    }
}
