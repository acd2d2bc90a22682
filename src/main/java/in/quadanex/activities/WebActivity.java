package in.quadanex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import app.ids.ViewIds;
import app.dialogs.BaseActivity;

import in.quadanex.R;

import java.net.URISyntaxException;
import java.util.HashMap;

public final class WebActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = (WebView) getCachedView(ViewIds.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str != null) {
                    try {
                        // Load the fallback URL of intent:// links inside the WebView
                        if (str.startsWith("intent://")) {
                            Intent intent = Intent.parseUri(str, 1);
                            String fallbackUrl = intent != null ? intent.getStringExtra("browser_fallback_url") : null;
                            if (fallbackUrl != null) {
                                if (webView != null && isWebUrl(fallbackUrl)) {
                                    webView.loadUrl(fallbackUrl);
                                }
                                return true;
                            }
                        }
                    } catch (URISyntaxException exception) {
                        // A malformed intent URI is ignored: it is consumed and the page stays.
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Forwards the request-based overload to the string version. A null request
                // becomes the text "null", which is not an intent link, so it returns false.
                return shouldOverrideUrlLoading(webView, String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // Runs after every finished page, including later navigations, and hides the
                // dialog shown before loading.
                WebActivity.this.dismissProgressDialog();
            }
        });
        WebView webView2 = (WebView) getCachedView(ViewIds.webView);
        webView2.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("title") : null;
        if (stringExtra != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(stringExtra);
            }
        }
        Intent intent2 = getIntent();
        String stringExtra2 = intent2 != null ? intent2.getStringExtra("url") : null;
        if (stringExtra2 != null) {
            // The dialog stays up until onPageFinished. With no url extra nothing loads and no
            // dialog appears.
            showProgressDialog();
            ((WebView) getCachedView(ViewIds.webView)).loadUrl(stringExtra2);
        }
    }

    private static boolean isWebUrl(String url) {
        // Compares the scheme ignoring case, so HTTPS passes; a URL with no scheme gives null and
        // fails.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Same id-to-view cache as in SocialLoginActivity: findViewById runs once per id, except that
     * a null result is looked up again on each call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
