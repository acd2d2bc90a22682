/*
 * Checks how MainActivity handles browsable VIEW links to meetings. createMeeting first makes a
 * meeting through the generateMeetingId callable and returns its answer. link wraps a URI the way
 * a browser sends it, and nextStarted reads the next activity the application started. The tests
 * check three paths: an invite link starts JitsiCallActivity with the meeting's id, password and
 * mute settings. A link during a running call offers to return to it or replace it, and a link
 * without a meeting id starts nothing.
 */
package in.quadanex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ids.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.functions.FirebaseFunctions;

import in.quadanex.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Before
    public void reset() {
        // Clearing Firebase instances and the static running call keeps one test's meetings and
        // call from reaching the next.
        FirebaseApp.clearInstancesForTest();
        JitsiCallActivity.activeInstance = null;
    }

    /**
     * One second of looper time lets callable results and the follow-up activity start complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Creates an instant meeting (participants: audio on, video off) through the Functions stand-in. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> createMeeting(String password) {
        // The same map serves as host and participant preferences.
        HashMap<String, Object> participants = new HashMap<>();
        participants.put("audio", true);
        participants.put("video", false);
        HashMap<String, Object> info = new HashMap<>();
        info.put("meetingTitle", "Standup");
        info.put("meetingPassword", password);
        info.put("hostUUID", "another-user");
        info.put("hostPreferences", participants);
        info.put("participantPreferences", participants);
        HashMap<String, Object> request = new HashMap<>();
        // Times are Long seconds, and the meeting runs for an hour from now, so it is current when
        // a link is opened.
        long now = System.currentTimeMillis() / 1000;
        request.put("startTime", now);
        request.put("endTime", now + 3600);
        request.put("meetingType", "instant");
        request.put("meetingInfo", info);
        // The one-element array lets the lambda store the answer. It stays null, and so does the
        // return value, if the call has not succeeded by the end of idle.
        Object[] result = new Object[1];
        FirebaseFunctions.getInstance().getHttpsCallable("generateMeetingId").call(request)
                .addOnSuccessListener(r -> result[0] = r.data);
        idle();
        return (Map<String, Object>) result[0];
    }

    private static Intent link(String uri) {
        // ACTION_VIEW with CATEGORY_BROWSABLE is the form resolveActivity must match as a link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void inviteLinkOpensTheCall() {
        // The password holds a space, a plus and a percent sign, all of which change meaning under
        // URL decoding.
        Map<String, Object> meeting = createMeeting("p w+%1");
        String invite = (String) ((Map<?, ?>) meeting.get("meetingDetails")).get("inviteURL");
        // An extra appVersion parameter checks that trailing query data does not disturb the id or
        // pwd.
        Intent intent = link(invite + "&appVersion=2.0.2");
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        // Creating MainActivity with the link as its start intent takes the same path as opening
        // it from outside.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        Intent call = nextStarted();
        assertEquals(JitsiCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(meeting.get("meetingId"), call.getStringExtra("roomId"));
        // The server accepted the twice-decoded pwd, and the call takes the meeting's own settings.
        assertEquals("p w+%1", call.getStringExtra("password"));
        // Each default is the opposite of the expected value, so a missing extra would fail. The
        // values mirror the meeting's audio on, video off.
        assertFalse(call.getBooleanExtra("isAudioMuted", true));
        assertTrue(call.getBooleanExtra("isVideoMuted", false));
    }

    @Test
    public void linkDuringCallAsksBeforeReplacingIt() {
        // The first meeting is joined and kept running; the second is opened by the later links.
        String running = (String) createMeeting("").get("meetingId");
        String linked = (String) createMeeting("").get("meetingId");
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, link("https://meet.quadanex.in/" + running)).setup();
        idle();
        // Built from the intent MainActivity started, this becomes the running call the later
        // links must deal with.
        JitsiCallActivity call = Robolectric.buildActivity(JitsiCallActivity.class, nextStarted()).setup().get();
        idle();
        BottomNavigationView tabs = main.get().findViewById(ViewIds.bottomNavigationView);
        // Moving to History makes the Rejoin branch's return to Home visible.
        tabs.setSelectedItemId(R.id.navigation_history);

        // "Back to the call": the running call's own intent, without the meeting dialog.
        main.newIntent(link("https://meet.quadanex.in/" + linked));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent back = nextStarted();
        assertEquals(running, back.getStringExtra("roomId"));
        assertFalse(back.getBooleanExtra("showMeetingDialog", true));
        // Going back leaves the running call open.
        assertFalse(call.isFinishing());

        // "Rejoin": the running call ends and the linked meeting starts from the Home tab.
        main.newIntent(link("https://meet.quadanex.in/" + linked));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Rejoin finishes the running call, selects Home and starts the linked meeting.
        assertTrue(call.isFinishing());
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        assertEquals(linked, nextStarted().getStringExtra("roomId"));
    }

    @Test
    public void linkWithoutMeetingIdStartsNothing() {
        // A meeting exists, so nothing below can be put down to there being no meetings at all.
        createMeeting("");
        // A bare host and a link with only query parameters both lack an id in the path.
        for (String uri : new String[] {"https://meet.quadanex.in", "https://meet.quadanex.in/?pwd=abc&appVersion=2.0.2"}) {
            Robolectric.buildActivity(MainActivity.class, link(uri)).setup();
            idle();
            // The URI is the assertion message, so a failure names its link.
            assertNull(uri, nextStarted());
            assertNull(uri, ShadowToast.getLatestToast());
            assertNull(uri, ShadowDialog.getLatestDialog());
        }
    }
}
