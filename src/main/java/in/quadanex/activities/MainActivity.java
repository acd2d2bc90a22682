/*
 * Hosts four bottom-navigation tabs in a non-swipeable pager and turns incoming intents into
 * meetings. onCreate sets up the interstitial ad, the toolbar, the pager over a fragment map (home
 * 0, upcoming 1, history 2, root 3) and the four tab icons. It then passes the launch intent
 * through checkDynamicLink, showPushNotification and handleMeetingIntent, and onNewIntent repeats
 * those three for later intents. navigationListener keeps icon styles and the pager page in step
 * with the selected tab; onBackPressed, startMeeting and handleMeetingIntent drive it by setting
 * the selected item. onResume checks for a newer version and refreshes the profile tab title.
 */
package in.quadanex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialog.RateDialog;
import app.dialogs.BaseActivity;
import app.dialogs.DisableMeetingDialogListener;
import app.dialogs.DismissDialogListener;
import app.dialogs.NullSafeDismissListener;
import app.dialogs.RejoinMeetingListener;
import app.dialogs.VersionUpdateClickListener;
import app.fragments.HistoryFragment;
import app.fragments.HomeFragment;
import app.fragments.RootFragment;
import app.fragments.UpcomingMeetingsFragment;
import app.ids.ViewIds;
import app.meeting.MeetingRepo;
import app.meeting.PreferencesKt;
import app.meeting.UpdateListener;
import app.picker.icon.FontAwesomeDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.base.Strings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.GetDynamicLinkImpl;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;
import in.quadanex.models.MeetingDetails;
import in.quadanex.models.VersionDetails;
import in.quadanex.views.NonSwipeAbleViewPager;

import java.io.PrintStream;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends BaseActivity {
    /**
     * Tab icons are built in onCreate. The static getters below throw while an icon is still null,
     * so navigationListener can only run safely after onCreate has assigned all four.
     */
    public FontAwesomeDrawable homeIcon;
    public FontAwesomeDrawable scheduleIcon;
    public FontAwesomeDrawable historyIcon;
    public FontAwesomeDrawable profileIcon;
    /**
     * Set in onCreate to a TabsPagerAdapter. onBackPressed casts it back to read the fragment
     * behind the current page.
     */
    public FragmentPagerAdapter fragmentPagerAdapter;
    public UpcomingMeetingsFragment upcomingMeetingsFragment;
    /**
     * Kept in a field so onActivityResult, startMeeting and showMeetingDetails reach the same
     * instance that sits at pager key 0.
     */
    public HomeFragment homeFragment;
    /**
     * Loaded in onCreate and reloaded after each close. RatingCallback shows it only when its
     * manager reports it loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Lazily created lookup map behind _$_findCachedViewById, keyed by view ID.
     */
    public HashMap<Integer, View> _$_findViewCache;
    /**
     * Receives the result of MeetingRepo.checkVersion, which onResume starts. Found details go to
     * showVersionUpdateDialog; otherwise only a log line is printed.
     */
    public final UpdateListener versionUpdateListener = new UpdateListener() {
        @Override
        public void onUpdateAvailable(VersionDetails details) {
            if (details == null) {
                Intrinsics.checkNotNullParameter(details, "versionDetails");
                throw null;
            }
            MainActivity.showVersionUpdateDialog(MainActivity.this, details);
        }

        @Override
        public void onNoUpdate() {
            System.out.println("Failed to get the version update details");
        }
    };
    /**
     * Each handled selection restyles all four icons so that exactly one is solid with the active
     * color and the rest are regular and inactive. It then moves the pager: home to page 0,
     * schedule to 1, history to 2, profile to 3.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public final boolean onNavigationItemSelected(MenuItem item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            // The toolbar is hidden on the home tab and shown on every other tab. With no support
            // action bar this step is skipped.
            if (MainActivity.this.getSupportActionBar() != null) {
                if (item.getItemId() == R.id.navigation_home) {
                    ActionBar actionBar = MainActivity.this.getSupportActionBar();
                    if (actionBar == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    actionBar.hide();
                } else {
                    ActionBar actionBar = MainActivity.this.getSupportActionBar();
                    if (actionBar == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    actionBar.show();
                }
            }
            // A fresh bundle per selection carries the pageName for that tab's analytics event.
            Bundle bundle = new Bundle();
            ViewPager viewPager;
            int page;
            // Cases that break out fill in viewPager and page for the shared setCurrentItem call
            // after the switch.
            switch (item.getItemId()) {
                case R.id.navigation_history:
                    bundle.putString("pageName", "Settings Screen");
                    AppHelpers.logEvent(MainActivity.this, "SELECT_SETTINGS_TAB", bundle, true);
                    MainActivity.getHomeIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getScheduleIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHistoryIcon(MainActivity.this).setSolidStyle();
                    MainActivity.getProfileIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHomeIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getScheduleIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getHistoryIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_active));
                    MainActivity.getProfileIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    viewPager = (NonSwipeAbleViewPager) MainActivity.this._$_findCachedViewById(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    page = 2;
                    break;
                case R.id.navigation_home:
                    bundle.putString("pageName", "Home Screen");
                    AppHelpers.logEvent(MainActivity.this, "HOME_PAGE_LOAD", bundle, true);
                    MainActivity.getHomeIcon(MainActivity.this).setSolidStyle();
                    MainActivity.getScheduleIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHistoryIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getProfileIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHomeIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_active));
                    MainActivity.getScheduleIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getHistoryIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getProfileIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    viewPager = (NonSwipeAbleViewPager) MainActivity.this._$_findCachedViewById(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    page = 0;
                    break;
                case R.id.navigation_profile:
                    bundle.putString("pageName", "Settings Screen");
                    AppHelpers.logEvent(MainActivity.this, "SELECT_SETTINGS_TAB", bundle, true);
                    MainActivity.getHomeIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getScheduleIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHistoryIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getProfileIcon(MainActivity.this).setSolidStyle();
                    MainActivity.getHomeIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getScheduleIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getHistoryIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getProfileIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_active));
                    viewPager = (NonSwipeAbleViewPager) MainActivity.this._$_findCachedViewById(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    page = 3;
                    break;
                // The schedule tab sends no analytics event. It sets its page directly and
                // returns.
                case R.id.navigation_schedule: {
                    MainActivity.getHomeIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getScheduleIcon(MainActivity.this).setSolidStyle();
                    MainActivity.getHistoryIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getProfileIcon(MainActivity.this).setRegularStyle();
                    MainActivity.getHomeIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getScheduleIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_active));
                    MainActivity.getHistoryIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    MainActivity.getProfileIcon(MainActivity.this).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.bottom_nav_bar_inactive));
                    ViewPager schedulePager = (NonSwipeAbleViewPager) MainActivity.this._$_findCachedViewById(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(schedulePager, "viewPager");
                    schedulePager.setCurrentItem(1);
                    return true;
                }
                // Any other item ID changes nothing yet still returns true, which tells
                // BottomNavigationView to show the item as selected.
                default:
                    return true;
            }
            viewPager.setCurrentItem(page);
            return true;
        }
    };

    // Pager adapter over the tab fragments
    static final class TabsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Keys must run from 0 to size minus one with no gaps. getCount uses the size while
         * getItem looks keys up by position, and a missing key would yield null.
         */
        final SparseArray<Fragment> fragments;

        TabsPagerAdapter(FragmentManager fragmentManager, SparseArray<Fragment> fragments) {
            // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // visible page's fragment is moved to resumed.
            super(fragmentManager, 1);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Used when a meeting link arrives while JitsiCallActivity.activeInstance is set. The positive
     * button gets a RejoinMeetingListener holding the new meeting ID and password, and the
     * negative button gets a DisableMeetingDialogListener. A null activity throws
     * NullPointerException before any dialog is built.
     */
    public static final void showMeetingInProgressDialog(MainActivity activity, String meetingId, String meetingPassword) {
        if (activity == null) {
            throw null;
        }
        RejoinMeetingListener rejoinListener = new RejoinMeetingListener(activity, meetingId, meetingPassword);
        DisableMeetingDialogListener disableListener = new DisableMeetingDialogListener(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.meeting_in_progress_warning);
        builder.setMessage(R.string.meeting_in_progress_message);
        builder.setPositiveButton(R.string.meeting_in_progress_positive_button, rejoinListener);
        builder.setNegativeButton(R.string.meeting_in_progress_negative_button, disableListener);
        builder.show();
    }

    /**
     * Shows a dialog only when the intent carries both push_notification_title and
     * push_notification_message extras; if either is absent nothing happens. The OK button uses
     * the shared DismissDialogListener instance.
     */
    public final void showPushNotification(Intent intent) {
        String title = intent.getStringExtra("push_notification_title");
        if (title != null) {
            String message = intent.getStringExtra("push_notification_message");
            if (message != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.button_ok, DismissDialogListener.INSTANCE);
                builder.show();
            }
        }
    }

    /**
     * Titles menu item index 3 with the signed-in user's first name, falling back to the
     * nav_profile string. Example: display name "First Last" splits to ["First", "Last"] and the
     * title becomes "First". No user or no display name also falls back.
     */
    public final void updateProfileTitle() {
        BottomNavigationView navigationView = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView, "bottomNavigationView");
        MenuItem profileItem = navigationView.getMenu().getItem(3);
        Intrinsics.checkNotNullExpressionValue(profileItem, "bottomNavigationView.menu.getItem(3)");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        FirebaseUser user = auth.currentUser;
        String firstName;
        if (user != null) {
            // Reads the display name through DefaultFirebaseUser's userInfo, so the current user
            // must be of that class for the cast to succeed.
            CharSequence displayName = ((DefaultFirebaseUser) user).userInfo.displayName;
            if (displayName != null) {
                // Splits the display name on spaces and keeps the first part
                String[] delimiters = {" "};
                List parts = StringsKt.split(displayName, delimiters, false, 0);
                if (parts != null) {
                    firstName = (String) parts.get(0);
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
        } else {
            firstName = null;
        }
        // Example: a display name that starts with a space splits to an empty first part.
        // emptyToNull turns it into null, so the fallback title is used just as for a missing
        // name.
        String title = Strings.emptyToNull(firstName);
        profileItem.setTitle(title == null ? getString(R.string.nav_profile) : title);
    }

    /**
     * Only request code 1 with RESULT_OK is acted on. The home background is refreshed if the home
     * fragment is attached, and then a RateDialog opens. Its RatingCallback keeps the returned
     * intent so that the meetingId extra can be logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Fragment home = this.homeFragment;
            if (home == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                throw null;
            }
            // The background refresh needs the fragment to be added, but the rating dialog opens
            // either way.
            if (home.isAdded()) {
                HomeFragment homeFragment = this.homeFragment;
                if (homeFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                    throw null;
                }
                homeFragment.setRandomBackground();
            }
            RateDialog ratingDialog = new RateDialog(this);
            ratingDialog.ratingListener = new RatingCallback(this, data);
            ratingDialog.show();
        }
    }

    /**
     * Back first unwinds the current page's child stack when that page is a RootFragment.
     * Otherwise it returns to the home tab, and only on the home tab does the default back
     * behavior run.
     */
    @Override
    public void onBackPressed() {
        FragmentPagerAdapter adapter = fragmentPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentPagerAdapter");
            throw null;
        }
        ViewPager viewPager = (NonSwipeAbleViewPager) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        int currentItem = viewPager.getCurrentItem();
        // The adapter's map is read by the pager's current index, so page indexes and map keys
        // must agree.
        Fragment fragment = ((TabsPagerAdapter) adapter).fragments.get(currentItem);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragmentPagerAdapter.get\u2026em(viewPager.currentItem)");
        if (fragment instanceof RootFragment) {
            RootFragment rootFragment = (RootFragment) fragment;
            boolean handled;
            // When the root fragment is not added, or its child stack is empty, handled stays
            // false and the tab handling below runs.
            if (rootFragment.isAdded()) {
                FragmentManager childFragmentManager = rootFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // popBackStackImmediate runs the pop synchronously, so isRootStackEmpty sees the
                // new depth and the up arrow shows only while entries remain.
                if (childFragmentManager.getBackStackEntryCount() > 0) {
                    rootFragment.getChildFragmentManager().popBackStackImmediate();
                    ActionBar actionBar = rootFragment.getBaseActivity().getSupportActionBar();
                    handled = true;
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(!rootFragment.isRootStackEmpty());
                    }
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
            if (handled) {
                return;
            }
        }
        BottomNavigationView navigationView = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView, "bottomNavigationView");
        // Selecting the home item behaves like a tap and goes through navigationListener, which
        // restyles the icons and moves the pager to page 0.
        if (navigationView.getSelectedItemId() != R.id.navigation_home) {
            BottomNavigationView homeNavigationView = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
            Intrinsics.checkNotNullExpressionValue(homeNavigationView, "bottomNavigationView");
            homeNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialization gets a completion callback that does nothing. The interstitial is created
        // and its first load requested right away, without waiting for completion.
        MobileAds.initialize(this, NoOpAdListener.INSTANCE);
        (this.interstitialAd = new InterstitialAd(this)).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        ad.loadAd(new AdRequest.Builder().build());
        InterstitialAd listenedAd = this.interstitialAd;
        if (listenedAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        // onAdClosed requests a fresh ad, so one may be ready the next time RatingCallback checks.
        listenedAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad once the shown one is closed
                InterstitialAd interstitialAd = MainActivity.this.interstitialAd;
                if (interstitialAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // The back-arrow drawable is applied only when the toolbar became the support action bar.
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        if (getSupportActionBar() != null) {
            FontAwesomeDrawable backIcon = new FontAwesomeDrawable(this, R.string.fa_ic_back, true, false, false, 24);
            backIcon.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            backIcon.setTextSizeSp(20.0F);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(backIcon);
            }
        }
        // The home and upcoming instances are kept in fields as well as in the map, while history
        // and root exist only in the map. Keys 0 to 3 must match the pages that navigationListener
        // selects.
        this.homeFragment = new HomeFragment();
        this.upcomingMeetingsFragment = new UpcomingMeetingsFragment();
        SparseArray<Fragment> fragments = new SparseArray<>(3);
        HomeFragment home = this.homeFragment;
        if (home == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        fragments.put(0, home);
        UpcomingMeetingsFragment upcoming = this.upcomingMeetingsFragment;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upcomingMeetingsFragment");
            throw null;
        }
        fragments.put(1, upcoming);
        fragments.put(2, new HistoryFragment());
        fragments.put(3, new RootFragment());
        fragmentPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), fragments);
        ViewPager viewPager = (NonSwipeAbleViewPager) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        FragmentPagerAdapter adapter = fragmentPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentPagerAdapter");
            throw null;
        }
        viewPager.setAdapter(adapter);
        ViewPager limitPager = (NonSwipeAbleViewPager) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(limitPager, "viewPager");
        // A limit of size minus one (3 for four pages) places every page within reach of any
        // other, so all four stay instantiated while any tab is shown.
        limitPager.setOffscreenPageLimit(fragments.size() - 1);
        // Home starts in the active color and the rest start inactive, matching home as the
        // initial tab. navigationListener later restyles these same objects, so each one must be
        // set as its menu item's icon below.
        homeIcon = new FontAwesomeDrawable(this, R.string.fa_ic_home, true, false, false, 24);
        this.scheduleIcon = new FontAwesomeDrawable(this, R.string.fa_ic_schedule, false, false, false, 28);
        this.historyIcon = new FontAwesomeDrawable(this, R.string.fa_ic_clock, false, false, false, 28);
        this.profileIcon = new FontAwesomeDrawable(this, R.string.fa_ic_user_circle, false, false, false, 28);
        FontAwesomeDrawable home1 = homeIcon;
        if (home1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeIcon");
            throw null;
        }
        home1.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_bar_active));
        FontAwesomeDrawable schedule1 = this.scheduleIcon;
        if (schedule1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleIcon");
            throw null;
        }
        schedule1.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_bar_inactive));
        FontAwesomeDrawable history1 = this.historyIcon;
        if (history1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyIcon");
            throw null;
        }
        history1.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_bar_inactive));
        FontAwesomeDrawable profile1 = this.profileIcon;
        if (profile1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileIcon");
            throw null;
        }
        profile1.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_bar_inactive));
        BottomNavigationView navigationView = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView, "bottomNavigationView");
        // Menu indexes 0 to 3 must line up with the tab order in navigationListener and with
        // updateProfileTitle, which retitles index 3.
        MenuItem homeItem = navigationView.getMenu().getItem(0);
        Intrinsics.checkNotNullExpressionValue(homeItem, "bottomNavigationView.menu.getItem(0)");
        FontAwesomeDrawable home2 = homeIcon;
        if (home2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeIcon");
            throw null;
        }
        homeItem.setIcon(home2);
        BottomNavigationView navigationView1 = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView1, "bottomNavigationView");
        MenuItem scheduleItem = navigationView1.getMenu().getItem(1);
        Intrinsics.checkNotNullExpressionValue(scheduleItem, "bottomNavigationView.menu.getItem(1)");
        FontAwesomeDrawable schedule2 = this.scheduleIcon;
        if (schedule2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleIcon");
            throw null;
        }
        scheduleItem.setIcon(schedule2);
        BottomNavigationView navigationView2 = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView2, "bottomNavigationView");
        MenuItem historyItem = navigationView2.getMenu().getItem(2);
        Intrinsics.checkNotNullExpressionValue(historyItem, "bottomNavigationView.menu.getItem(2)");
        FontAwesomeDrawable history2 = this.historyIcon;
        if (history2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyIcon");
            throw null;
        }
        historyItem.setIcon(history2);
        BottomNavigationView navigationView3 = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView3, "bottomNavigationView");
        MenuItem profileItem = navigationView3.getMenu().getItem(3);
        Intrinsics.checkNotNullExpressionValue(profileItem, "bottomNavigationView.menu.getItem(3)");
        FontAwesomeDrawable profile2 = this.profileIcon;
        if (profile2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileIcon");
            throw null;
        }
        profileItem.setIcon(profile2);
        ((BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView)).setOnNavigationItemSelectedListener(navigationListener);
        // The navigation listener is attached just above, after all icons exist, because its
        // getters throw on an unset icon. Intents are processed last because handleMeetingIntent
        // and startMeeting select the home tab and need the pager, navigation view and home
        // fragment in place.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        checkDynamicLink(intent);
        Intent intent1 = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent1, "intent");
        showPushNotification(intent1);
        Intent intent2 = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
        handleMeetingIntent(intent2);
    }

    /**
     * Shows nothing unless details.getCurrentVersionCode() exceeds the fixed value 202. A force
     * upgrade gets a non-cancelable dialog with only an Upgrade button. Otherwise an Ok and Cancel
     * dialog is shown, and for a patch upgrade at most once per day. A null activity throws
     * NullPointerException.
     */
    public static final void showVersionUpdateDialog(MainActivity activity, VersionDetails details) {
        if (activity == null) {
            throw null;
        }
        PrintStream out;
        String logMessage;
        // Example: a reported code of 203 passes this check, while 202 skips to the up-to-date log
        // line at the end.
        if (202 < details.getCurrentVersionCode()) {
            int currentVersionCode = details.getCurrentVersionCode();
            boolean forceUpgrade = false;
            String title;
            String message;
            String buttonText;
            // Inside this block the code comparison holds, so details.getForceUpgrade() alone
            // picks this branch.
            if (202 < currentVersionCode && details.getForceUpgrade()) {
                System.out.println("showVersionUpdateDialog - Force Upgrade");
                title = details.getForceUpgradeTitle();
                message = details.getForceUpgradeMessage();
                buttonText = "Upgrade";
                forceUpgrade = true;
            } else {
                if (details.getPatchUpgrade()) {
                    // Reads back the date written at the end of this method. An empty value means
                    // the dialog was never shown; a value that parses to today returns early.
                    // Example: a patch dialog shown earlier today stored today's dd-MM-yyyy
                    // string, so a second resume today ends here.
                    String shownDate = PreferencesKt.getPreference(activity, "versionUpdateShownDate");
                    if (shownDate.length() > 0 && DateUtils.isToday(AppHelpers.parseDate(shownDate, "dd-MM-yyyy"))) {
                        out = System.out;
                        logMessage = "showVersionUpdateDialog - Patch Upgrade - Already shown for the day";
                        out.println(logMessage);
                        return;
                    }
                }
                System.out.println("showVersionUpdateDialog - Patch / Minor Upgrade");
                title = details.getAlertTitle();
                message = details.getAlertMessage();
                buttonText = "Ok";
            }
            // The release notes go on their own line below the chosen message.
            String fullMessage = message + "\n" + details.getReleaseNotes();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(fullMessage);
            // A forced upgrade cannot be dismissed by the back key or an outside tap and gets no
            // Cancel button. The VersionUpdateClickListener, which is told forceUpgrade, is the
            // only way out.
            builder.setCancelable(!forceUpgrade);
            VersionUpdateClickListener clickListener = new VersionUpdateClickListener(activity, forceUpgrade);
            builder.setPositiveButton(buttonText, clickListener);
            if (!forceUpgrade) {
                NullSafeDismissListener cancelListener = NullSafeDismissListener.INSTANCE;
                builder.setNegativeButton("Cancel", cancelListener);
            }
            builder.show();
            // Today's date is stored after every shown dialog, forced or not, though only the
            // patch path reads it.
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            String today = AppHelpers.formatMillis(calendar.getTimeInMillis(), "dd-MM-yyyy");
            Intrinsics.checkNotNullExpressionValue(today, "UtilsManager.convertMill\u2026meInMillis, \"dd-MM-yyyy\")");
            PreferencesKt.setPreference(activity, "versionUpdateShownDate", today);
            return;
        }
        out = System.out;
        logMessage = "showVersionUpdateDialog - Current app is up to date. No upgrade required";
        out.println(logMessage);
    }

    /**
     * Resolves a link from the intent and, on success, opens or offers the meeting it names. If
     * the intent already holds serialized DynamicLinkData under the library's extra key, that data
     * is used; otherwise the lookup task from the implementation's api is used. Both listeners run
     * on the main thread, and a failure goes to DynamicLinkFailureListener, which only prints a
     * message.
     */
    public final void checkDynamicLink(final Intent intent) {
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        Intrinsics.checkNotNullExpressionValue(dynamicLinks, "FirebaseDynamicLinks.getInstance()");
        FirebaseDynamicLinksImpl dynamicLinksImpl = (FirebaseDynamicLinksImpl) dynamicLinks;
        Task linkTask = dynamicLinksImpl.api.doWrite(1, new GetDynamicLinkImpl(dynamicLinksImpl.analytics, intent.getDataString()));
        DynamicLinkData linkData = SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
        PendingDynamicLinkData pendingLinkData;
        if (linkData != null) {
            pendingLinkData = new PendingDynamicLinkData(linkData);
        } else {
            pendingLinkData = null;
        }
        // Wrapping the extra in Tasks.forResult gives both sources the same Task shape, so one
        // pair of listeners serves either case.
        Task task = pendingLinkData != null ? Tasks.forResult(pendingLinkData) : linkTask;
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    PendingDynamicLinkData pendingData = (PendingDynamicLinkData) result;
                    Uri deepLink;
                    // The deep link inside the dynamic link data wins. When there is none, or no
                    // data at all, the intent's own data URI is used, so plain links also lead to
                    // a meeting.
                    if (pendingData != null) {
                        DynamicLinkData data = pendingData.dynamicLinkData;
                        deepLink = null;
                        if (data != null) {
                            String link = data.deepLink;
                            if (link != null) {
                                deepLink = Uri.parse(link);
                            }
                        }
                        if (deepLink == null) {
                            deepLink = intent.getData();
                        }
                    } else {
                        deepLink = intent.getData();
                    }
                    if (deepLink != null) {
                        // The query carries the meeting password, so it is left out of the log
                        String logMessage = "checkDynamicLink - Resolved Link - " + deepLink.buildUpon().clearQuery().build();
                        System.out.println(logMessage);
                        // The first path segment is the meeting ID, and the pwd and appVersion
                        // query values come along with it. Example: path /abc123 with query
                        // pwd=secret gives meetingId "abc123" and password "secret". A link with
                        // no path gives an empty ID, and nothing is opened.
                        List<String> pathSegments = deepLink.getPathSegments();
                        Intrinsics.checkNotNullExpressionValue(pathSegments, "deepLink.pathSegments");
                        String meetingId = pathSegments.isEmpty() ? "" : String.valueOf(pathSegments.get(0));
                        String password = deepLink.getQueryParameter("pwd");
                        String appVersion = deepLink.getQueryParameter("appVersion");
                        if (!StringsKt.isBlank(meetingId)) {
                            // A missing or blank pwd becomes the empty string, so the calls below
                            // always receive a non-null password.
                            String meetingPassword = password == null || StringsKt.isBlank(password)
                                    ? "" : URLDecoder.decode(password, "UTF-8");
                            // While a call activity instance is active, the user is asked through
                            // showMeetingInProgressDialog instead of a second meeting being
                            // started.
                            if (JitsiCallActivity.activeInstance != null) {
                                MainActivity activity = MainActivity.this;
                                Intrinsics.checkNotNullExpressionValue(meetingPassword, "meetingPassword");
                                MainActivity.showMeetingInProgressDialog(activity, meetingId, meetingPassword);
                            } else {
                                MainActivity activity = MainActivity.this;
                                Intrinsics.checkNotNullExpressionValue(meetingPassword, "meetingPassword");
                                // Defaults 8 sets the bit that makes startMeeting pass the string
                                // as the password. Bit 4 is clear, so appVersion is kept.
                                MainActivity.startMeeting(activity, meetingId, meetingPassword, appVersion, false, 8);
                            }
                        }
                    }
                } catch (Throwable thrown) {
                    // URLDecoder.decode declares a checked UnsupportedEncodingException that
                    // onSuccess cannot declare. rethrow passes it, or any other throwable, through
                    // unchanged by way of its generic throws clause.
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        if (task == null) {
            throw null;
        }
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        DynamicLinkFailureListener failureListener = DynamicLinkFailureListener.INSTANCE;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    /**
     * Switches to the home tab if needed and starts the meeting through HomeFragment, but does
     * nothing while the home fragment is not added. Bits in defaults override the arguments: bit 4
     * drops appVersion to null, and bit 8 forces asPassword to true. Example: defaults 8 gives 8 &
     * 4 = 0, so appVersion is kept, and 8 & 8 = 8, so usePassword is true.
     */
    public static void startMeeting(MainActivity activity, String meetingId, String password, String appVersion, boolean asPassword, int defaults) {
        String version = (defaults & 4) != 0 ? null : appVersion;
        boolean usePassword = (defaults & 8) != 0 ? true : asPassword;
        Fragment home = activity.homeFragment;
        if (home == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        if (home.isAdded()) {
            BottomNavigationView navigationView = (BottomNavigationView) activity._$_findCachedViewById(ViewIds.bottomNavigationView);
            Intrinsics.checkNotNullExpressionValue(navigationView, "bottomNavigationView");
            if (navigationView.getSelectedItemId() != R.id.navigation_home) {
                BottomNavigationView homeNavigationView = (BottomNavigationView) activity._$_findCachedViewById(ViewIds.bottomNavigationView);
                Intrinsics.checkNotNullExpressionValue(homeNavigationView, "bottomNavigationView");
                homeNavigationView.setSelectedItemId(R.id.navigation_home);
            }
            // Both preference flags default to false, so audio and video start on unless the user
            // stored otherwise.
            boolean audioOn = !activity.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("muteAudio", false);
            boolean videoOn = !activity.getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("turnOffVideo", false);
            HomeFragment homeFragment = activity.homeFragment;
            String passwordArgument;
            String nameArgument;
            int mask;
            // The same string goes either as the password or as the name, with the other null.
            // Mask 66 or 68 marks which of the two is left null (its default).
            if (usePassword) {
                if (homeFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                    throw null;
                }
                passwordArgument = password;
                nameArgument = null;
                mask = 66;
            } else {
                if (homeFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                    throw null;
                }
                nameArgument = password;
                passwordArgument = null;
                mask = 68;
            }
            homeFragment.startMeeting(meetingId, nameArgument, passwordArgument, version, audioOn, videoOn, false);
        }
    }

    /**
     * The four static icon getters throw an uninitialized-property exception while their icon is
     * still null, that is, before onCreate has built it.
     */
    public static final FontAwesomeDrawable getHistoryIcon(MainActivity activity) {
        FontAwesomeDrawable icon = activity.historyIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyIcon");
            throw null;
        }
        return icon;
    }

    /**
     * Static entry point that the retry Runnable in showMeetingDetails uses to call back into the
     * same activity.
     */
    public static final void showMeetingDetailsFor(MainActivity activity, MeetingDetails details) {
        activity.showMeetingDetails(details);
    }

    public static final FontAwesomeDrawable getHomeIcon(MainActivity activity) {
        FontAwesomeDrawable icon = activity.homeIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeIcon");
            throw null;
        }
        return icon;
    }

    public static final FontAwesomeDrawable getProfileIcon(MainActivity activity) {
        FontAwesomeDrawable icon = activity.profileIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileIcon");
            throw null;
        }
        return icon;
    }

    public static final FontAwesomeDrawable getScheduleIcon(MainActivity activity) {
        FontAwesomeDrawable icon = activity.scheduleIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scheduleIcon");
            throw null;
        }
        return icon;
    }

    /**
     * Hands the details to HomeFragment.joinMeeting once the home fragment is added. Until then it
     * posts a retry 200 ms later through a Handler bound to the calling thread's looper. Each
     * retry re-reads homeFragment and reposts for as long as isAdded stays false.
     */
    public final void showMeetingDetails(final MeetingDetails details) {
        Fragment home = this.homeFragment;
        if (home == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        if (home.isAdded()) {
            HomeFragment homeFragment = this.homeFragment;
            if (homeFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                throw null;
            }
            homeFragment.joinMeeting(details);
        } else {
            // Retries until the home fragment is attached
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.showMeetingDetailsFor(MainActivity.this, details);
                }
            }, 200L);
        }
    }

    /**
     * Acts only when the intent carries a MeetingDetails parcelable under meeting_details. The
     * home tab is selected first so the home page is on screen before showMeetingDetails runs.
     */
    public final void handleMeetingIntent(Intent intent) {
        MeetingDetails details = (MeetingDetails) intent.getParcelableExtra("meeting_details");
        if (details != null) {
            BottomNavigationView navigationView = (BottomNavigationView) _$_findCachedViewById(ViewIds.bottomNavigationView);
            Intrinsics.checkNotNullExpressionValue(navigationView, "bottomNavigationView");
            navigationView.setSelectedItemId(R.id.navigation_home);
            showMeetingDetails(details);
        }
    }

    /**
     * Looks a view up once and keeps it in _$_findViewCache. A null result is stored too, but
     * because a stored null reads as a miss, the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * The toolbar's up arrow takes the same path as the back key: it pops the root stack or
     * returns to the home tab.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Intents delivered to the running activity go through the same three handlers as the launch
     * intent in onCreate. A null intent is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            checkDynamicLink(intent);
            showPushNotification(intent);
            handleMeetingIntent(intent);
        }
    }

    /**
     * The version check and the profile title refresh run on every resume, not only the first, so
     * the title is recomputed from the current user whenever the activity returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MeetingRepo.checkVersion(versionUpdateListener);
        updateProfileTitle();
    }
}
