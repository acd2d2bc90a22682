/*
 * Checks start-up routing: the launcher intent names SplashActivity, which waits two seconds and
 * then opens Onboarding on a first run or Main afterwards. launch checks both sides of that wait,
 * and user installs a FirebaseUser as the current user. A first run signs out a missing or
 * anonymous user and clears stored preferences. A registered user and their preferences are kept,
 * and an app instance id is created once and never replaced.
 */
package in.quadanex.activities;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.meeting.PreferencesKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, from the launcher intent through SplashActivity's routing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file where the tests write muteAudio and recentMeetings and check whether
     * they survive.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("in.quadanex", 0);

    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Starts the launcher's activity and returns the intent it starts once its two seconds are up. */
    private Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNull("the splash screen is full screen", splash.getSupportActionBar());
        // At 1.9 seconds the splash delay has not run out, so nothing is started. The next 0.2
        // seconds passes the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static FirebaseUser user(boolean anonymous) {
        // The uid includes the anonymous flag only to tell the two kinds of user apart.
        FirebaseUser user = new DefaultFirebaseUser(FirebaseApp.getInstance(), "uid-" + anonymous, anonymous);
        // Setting currentUser directly signs this user in without any sign-in call.
        FirebaseAuth.getInstance().currentUser = user;
        return user;
    }

    @Test
    public void firstLaunchStoresInstanceIdAndOpensOnboarding() {
        // Running queued work lets start-up store its instance id before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferencesKt.getPreference(app, "appInstanceId").isEmpty());
        user(true);
        // An anonymous user plus stored settings is the state a first run must wipe.
        prefs.edit().putBoolean("muteAudio", true).putString("recentMeetings", "[]").apply();

        Intent next = launch();

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertFalse(prefs.contains("muteAudio"));
        assertFalse(prefs.contains("recentMeetings"));
    }

    @Test
    public void launchAfterOnboardingOpensMainAndKeepsTheSession() {
        // Marking onboarding done is what makes this a returning launch.
        PreferencesKt.markFirstTimeLaunchDone(app);
        FirebaseUser anonymous = user(true);
        prefs.edit().putBoolean("muteAudio", true).apply();

        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertSame(anonymous, FirebaseAuth.getInstance().currentUser);
        assertTrue(prefs.getBoolean("muteAudio", false));
    }

    @Test
    public void firstRunSignsOutOnlyMissingOrAnonymousUsersAndKeepsAStoredInstanceId() {
        // With no user at all, a first run still routes to Onboarding and clears preferences.
        prefs.edit().putBoolean("muteAudio", true).apply();
        assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(prefs.contains("muteAudio"));

        // markFirstTimeLaunchDone was never called, so this is still a first run, yet the
        // registered user and the preferences are kept.
        FirebaseUser registered = user(false);
        prefs.edit().putBoolean("muteAudio", true).apply();
        assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());
        assertSame(registered, FirebaseAuth.getInstance().currentUser);
        assertTrue(prefs.contains("muteAudio"));

        // onCreate runs again with an id already stored, to check that start-up creates one only
        // when none exists.
        PreferencesKt.setPreference(app, "appInstanceId", "stored-id");
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stored-id", PreferencesKt.getPreference(app, "appInstanceId"));
    }
}
