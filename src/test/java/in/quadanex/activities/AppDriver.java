/*
 * Static helpers that tests call in sequence to drive real activities. signUp fills in and submits
 * SignUpActivity, schedule creates a meeting through MeetingViewModel, main starts MainActivity,
 * and tab taps one bottom-navigation item. Each ends with idle, which runs 300 ms of main-looper
 * time so callbacks settle before the next step. nextStarted reads what an activity started, for
 * checks after a tap.
 */
package in.quadanex.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import in.quadanex.R;
import in.quadanex.views.MyCustomInput;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Drives the app as a user does: signs up through the sign-up screen, opens Main and taps its tabs. */
public final class AppDriver {
    /**
     * No instances; every member is static.
     */
    private AppDriver() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Creates an e-mail account through SignUpActivity; the new user is left signed in. */
    public static void signUp(String name, String email, String password) {
        // All four inputs are filled before the click. Giving the confirmation the same password
        // keeps a match check from blocking sign-up.
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((MyCustomInput) screen.findViewById(R.id.mciName)).setText(name);
        ((MyCustomInput) screen.findViewById(R.id.mciEmail)).setText(email);
        ((MyCustomInput) screen.findViewById(R.id.mciPassword)).setText(password);
        ((MyCustomInput) screen.findViewById(R.id.mciConfirmPassword)).setText(password);
        screen.findViewById(R.id.btnSignUp).performClick();
        idle();
    }

    /** Schedules a meeting through the app's view model (generateMeetingId, "scheduled"), times in seconds from now. */
    public static void schedule(Activity activity, String title, long startIn, long endIn) {
        // Times go as Unix seconds in strings, so startIn 60 with now at 1000 sends 1060.
        long now = System.currentTimeMillis() / 1000;
        // The view model is made here and not kept, so the caller never reads its results; the
        // empty string and four booleans are fixed.
        new app.quadanex.viewmodel.MeetingViewModel().createMeeting(activity, "scheduled", title, "pw", String.valueOf(now + startIn),
                String.valueOf(now + endIn), "", true, true, true, true);
        idle();
    }

    /** Starts Main from the launcher's target after onboarding (Splash sends a returning user there). */
    public static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void tab(MainActivity activity, int itemId) {
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        // Clicks the item's view as a finger would, rather than setting the selected id, so the
        // activity's own item handling runs.
        navigation.findViewById(itemId).performClick();
        idle();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
