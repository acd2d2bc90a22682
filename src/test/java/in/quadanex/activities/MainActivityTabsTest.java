/*
 * Drives MainActivity through its bottom navigation and checks each tab's page, fragment, icon
 * styling and action bar. The action bar is hidden only on Home. assertSelected is the shared
 * check. The first test signs up through the AppDriver helpers, walks every tab, then unwinds the
 * Settings stack: each Back press undoes one level, popping Profile, then returning Home, then
 * finishing. The second test recreates the activity on the Settings tab to catch a second
 * SettingsFragment being added on restore.
 */
package in.quadanex.activities;

import android.graphics.Typeface;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragments.HistoryFragment;
import app.fragments.HomeFragment;
import app.fragments.ProfileFragment;
import app.fragments.RootFragment;
import app.fragments.SettingsFragment;
import app.fragments.UpcomingMeetingsFragment;
import app.picker.icon.FontAwesomeDrawable;
import app.picker.icon.FontCache;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;

import in.quadanex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static in.quadanex.activities.AppDriver.idle;
import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.signUp;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {
    @Before
    public void reset() {
        // Firebase instances are cleared before each test so a user signed up in one test is not
        // still signed in during the next.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Checks one selection state: the pager's current page and the adapter's fragment type for
     * that page. The action bar must show on every page but 0. Each of the four icons must be
     * solid and active-coloured exactly when its index is the page. For page 2, icon 2 is solid
     * and active, while icons 0, 1 and 3 use another typeface and the inactive colour.
     */
    static void assertSelected(MainActivity activity, int page, Class<? extends Fragment> shown) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(page, pager.getCurrentItem());
        assertTrue(shown.isInstance(((MainActivity.TabsPagerAdapter) activity.fragmentPagerAdapter).getItem(page)));
        assertEquals(page != 0, activity.getSupportActionBar().isShowing());
        FontAwesomeDrawable[] icons = {activity.homeIcon, activity.scheduleIcon, activity.historyIcon, activity.profileIcon};
        // Icons are compared by typeface identity, so this relies on FontCache handing back the
        // same Typeface object for the same asset path.
        Typeface solid = FontCache.loadTypeface(activity, "fontawesome/pro_solid_900.otf");
        for (int i = 0; i < icons.length; i++) {
            assertEquals("icon " + i, i == page, icons[i].paint.getTypeface() == solid);
            int colour = i == page ? R.color.bottom_nav_bar_active : R.color.bottom_nav_bar_inactive;
            assertEquals("icon " + i, ContextCompat.getColor(activity, colour), icons[i].textColor.getDefaultColor());
        }
    }

    private static boolean upArrow(MainActivity activity) {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void tabsSwitchPagesIconsAndActionBarAndBackWalksOut() {
        // Before any sign-up the fourth tab is titled "Profile"; after sign-up it shows the first
        // word of the display name instead.
        assertEquals("Profile", main().<BottomNavigationView>findViewById(R.id.bottomNavigationView).getMenu().getItem(3).getTitle().toString());
        signUp("Ana Maria Lee", "ana@example.com", "secret1");
        MainActivity activity = main();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        assertEquals("Ana", navigation.getMenu().getItem(3).getTitle().toString());
        assertFalse(activity.getSupportActionBar().isShowing());

        tab(activity, R.id.navigation_schedule);
        assertSelected(activity, 1, UpcomingMeetingsFragment.class);
        tab(activity, R.id.navigation_history);
        assertSelected(activity, 2, HistoryFragment.class);
        tab(activity, R.id.navigation_profile);
        assertSelected(activity, 3, RootFragment.class);
        tab(activity, R.id.navigation_home);
        assertSelected(activity, 0, HomeFragment.class);

        // Settings stack: Profile is pushed over Settings; Back pops it, then returns Home, then leaves.
        tab(activity, R.id.navigation_profile);
        // Opening Profile from Settings pushes it onto the RootFragment's child stack, so the
        // title and up arrow change while the pager stays on page 3.
        activity.findViewById(R.id.btnProfile).performClick();
        idle();
        RootFragment root = (RootFragment) ((MainActivity.TabsPagerAdapter) activity.fragmentPagerAdapter).getItem(3);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.rootLayout) instanceof ProfileFragment);
        assertEquals("Profile", activity.getTitle().toString());
        assertTrue(upArrow(activity));
        // The first Back pops only the child stack: the up arrow goes, the title returns to
        // Settings and the pager stays on page 3.
        activity.onBackPressed();
        idle();
        assertTrue(root.isRootStackEmpty());
        assertFalse(upArrow(activity));
        assertEquals("Settings", activity.getTitle().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // With the child stack empty, the second Back switches the selection to Home instead of
        // leaving the activity.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertSelected(activity, 0, HomeFragment.class);
        assertFalse(activity.isFinishing());
        // Only Back on Home, with nothing left to unwind, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedMainKeepsOneSettingsScreen() {
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before the tab switch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.navigation_profile);
        controller.recreate();
        idle();
        // After recreate, controller.get() is a new activity, so the restored RootFragment is
        // looked up among the fragments its manager holds.
        RootFragment root = (RootFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RootFragment).findFirst().get();
        // Exactly one SettingsFragment may sit in the child manager; two would mean the restored
        // one was added again beside a fresh one.
        assertEquals(1, root.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SettingsFragment).count());
    }
}
