// Stand-in for the native ad templates sample library (not served by any registry): TemplateView as a plain
// view; no ad is ever served here, so it stays empty.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad, while the real template fills its views.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
