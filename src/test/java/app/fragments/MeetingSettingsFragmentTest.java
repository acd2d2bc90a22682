/*
 * Robolectric tests that drive the meeting settings page through MainActivity. They check that
 * tapping a row flips one switch and one stored boolean, that the values survive reopening the
 * page, and that they seed the join and new-meeting dialogs and the call intent.
 * openMeetingSettings navigates to the page and returns its view, and checked reads a switch from
 * that view. Firebase instances are cleared before each test so one test's app state does not
 * carry into the next.
 */
package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.FirebaseApp;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static in.quadanex.activities.AppDriver.idle;
import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.nextStarted;
import static in.quadanex.activities.AppDriver.signUp;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeetingSettingsFragmentTest {
    /**
     * ROWS, TOGGLES and KEYS are parallel arrays: the row at index i is expected to flip the
     * switch and the preference key at the same index, so all three must keep the same order and
     * length.
     */
    static final int[] ROWS = {R.id.btnTurnOffVideo, R.id.btnTurnOffAudio, R.id.btnShowName, R.id.btnCopyInviteLink, R.id.btnClosedCaptions};
    static final int[] TOGGLES = {R.id.toggleVideo, R.id.toggleAudio, R.id.toggleShowName, R.id.toggleCopyInviteLink, R.id.toggleClosedCaptions};
    static final String[] KEYS = {"turnOffVideo", "muteAudio", "showName", "autoCopyInvite", "closedCaptions"};

    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Opens the navigation_profile tab, taps the meeting entry and idles so the fragment
     * transaction runs. It then finds the settings fragment by its class-name tag inside the child
     * manager of the top-level fragment at index 3, so it depends on that fragment order.
     */
    static View openMeetingSettings(MainActivity activity) {
        tab(activity, R.id.navigation_profile);
        activity.findViewById(R.id.btnMeeting).performClick();
        idle();
        return activity.getSupportFragmentManager().getFragments().get(3).getChildFragmentManager()
                .findFragmentByTag(MeetingSettingsFragment.class.getName()).requireView();
    }

    static boolean checked(View page, int toggle) {
        return ((CompoundButton) page.findViewById(toggle)).isChecked();
    }

    @Test
    public void togglesAreStoredShownAgainAndBecomeTheMeetingDefaults() {
        signUp("Ana Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        // Every setting starts off, so one tap per row turns all five on.
        View page = openMeetingSettings(activity);
        for (int row : ROWS) {
            page.findViewById(row).performClick();
        }
        // Backing out and reopening makes the page rebuild its switches from stored values rather
        // than reuse the views just tapped.
        activity.onBackPressed();
        idle();

        page = openMeetingSettings(activity);
        for (int toggle : TOGGLES) {
            assertTrue(checked(page, toggle));
        }

        // With video off and audio muted by default, the join dialog's video-on and audio-on
        // switches start off, and starting a new meeting passes both muted extras as true.
        tab(activity, R.id.navigation_home);
        activity.findViewById(R.id.btnJoinMeeting).performClick();
        idle();
        View join = activity.getSupportFragmentManager().findFragmentByTag("JoinMeetingDialog").requireView();
        assertFalse(checked(join, R.id.toggleVideoOn));
        assertFalse(checked(join, R.id.toggleAudioOn));
        join.findViewById(R.id.tvCloseIcon).performClick();
        idle();

        activity.findViewById(R.id.btnNewMeeting).performClick();
        idle();
        View create = activity.getSupportFragmentManager().findFragmentByTag("NewMeetingDialog").requireView();
        assertFalse(checked(create, R.id.toggleHostVideoOn));
        assertFalse(checked(create, R.id.toggleHostAudioOn));
        create.findViewById(R.id.btnStartMeeting).performClick();
        idle();
        Intent call = nextStarted(activity);
        assertTrue(call.getBooleanExtra("isAudioMuted", false));
        assertTrue(call.getBooleanExtra("isVideoMuted", false));
    }

    @Test
    public void eachRowFlipsOnlyItsOwnStoredSetting() {
        // No sign-up is needed, since the settings are read back from the app's local
        // SharedPreferences file.
        MainActivity activity = main();
        View page = openMeetingSettings(activity);
        SharedPreferences prefs = activity.getSharedPreferences("in.quadanex", 0);
        // After tapping row i, keys 0..i must be true and the rest still false, in both the
        // preferences and the switches; e.g. after the third tap (i = 2) turnOffVideo, muteAudio
        // and showName are true while autoCopyInvite and closedCaptions stay false.
        for (int i = 0; i < ROWS.length; i++) {
            page.findViewById(ROWS[i]).performClick();
            for (int j = 0; j < KEYS.length; j++) {
                assertEquals(KEYS[j], j <= i, prefs.getBoolean(KEYS[j], false));
                assertEquals(KEYS[j], j <= i, checked(page, TOGGLES[j]));
            }
        }
        // A second tap on the audio row must write muteAudio back as false; the default of true in
        // getBoolean makes the check fail if the key were removed instead. turnOffVideo must stay
        // on.
        page.findViewById(ROWS[1]).performClick();
        assertFalse(prefs.getBoolean("muteAudio", true));
        assertTrue(prefs.getBoolean("turnOffVideo", false));
    }
}
