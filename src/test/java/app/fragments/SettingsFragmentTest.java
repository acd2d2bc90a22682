/*
 * Robolectric test of the settings tab in MainActivity: the version label, the share and rate
 * intents, the two web pages and the sign-in button. opensWebPage taps a button and checks that
 * the started intent targets WebActivity. It then builds that activity from the intent, checks its
 * action bar title and the URL its WebView last loaded, and returns the page for further checks.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import in.quadanex.R;
import in.quadanex.activities.MainActivity;
import in.quadanex.activities.SocialLoginActivity;
import in.quadanex.activities.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static in.quadanex.activities.AppDriver.main;
import static in.quadanex.activities.AppDriver.nextStarted;
import static in.quadanex.activities.AppDriver.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
    }

    static WebActivity opensWebPage(MainActivity activity, int button, String title, String url) {
        activity.findViewById(button).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The title comes from the intent that started the page, so each button must supply its
        // own title and URL.
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        return page;
    }

    @Test
    public void settingsTabShowsTheVersionAndOpensEachEntry() {
        MainActivity activity = main();
        tab(activity, R.id.navigation_profile);
        assertEquals("Version 2.0.2 (202)", ((TextView) activity.findViewById(R.id.tvAppVersion)).getText().toString());

        // Sharing goes through a chooser, so the send intent is read from its EXTRA_INTENT extra,
        // and its text must contain the store link.
        activity.findViewById(R.id.btnShareApp).performClick();
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=in.quadanex"));

        // Rating starts an ACTION_VIEW intent on the market: URI directly, with no chooser around
        // it.
        activity.findViewById(R.id.btnRateApp).performClick();
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=in.quadanex", rate.getDataString());

        opensWebPage(activity, R.id.btnReportIssue, "Report an issue", "https://example.com/report-issue");
        WebView page = opensWebPage(activity, R.id.btnPrivacyPolicy, "Privacy policy", "https://example.com/privacy-policy").findViewById(R.id.webView);
        // An intent link that cannot be parsed is consumed and the page stays.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://x#Intent;X.key=value;end"));
        assertEquals("https://example.com/privacy-policy", shadowOf(page).getLastLoadedUrl());

        // While signed out, the sign-in button is visible and opens SocialLoginActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSignIn).getVisibility());
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals(SocialLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
