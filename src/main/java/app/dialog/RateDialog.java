/*
 * Full-screen dialog that asks for a rating and shows a native ad. onCreate sets up the window,
 * wires the rating bar and close button, and starts an ad load that fills the template view when
 * an ad arrives. Both a rating change and a close click report to ratingListener, when one is set,
 * and then dismiss the dialog; closing reports 0.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import in.quadanex.R;

public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Serves as the context for the ad loader and is checked for destruction when an ad arrives.
     */
    public Activity activity;
    public LinearLayout closeButton = null;
    public RatingBar ratingBar = null;

    /**
     * Optional; when null, results are dropped but the dialog still dismisses.
     */
    public RatingListener ratingListener = null;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        // Stretches the window over the whole screen so the translucent backdrop covers it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable borderDrawable = new ColorDrawable(Color.BLACK);
        // Alpha 150 of 255 makes the black backdrop about 59% opaque.
        borderDrawable.setAlpha(150);
        getWindow().setBackgroundDrawable(borderDrawable);

        // Touching the backdrop does nothing; only the rating bar or the close button ends the
        // dialog.
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.btn_img_close);
        closeButton.setOnClickListener(this);
        ratingBar = findViewById(R.id.rt_call_quality);
        // Fires on the first rating change, so a single tap reports and dismisses with no confirm
        // step. fromUser is not checked.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (ratingListener != null) {
                ratingListener.onRated(rating);
            }
            dismiss();
        });

        AdLoader adLoader = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(nativeAd -> {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    if (activity.isDestroyed()) {
                        // An ad that arrives after the activity is destroyed is released instead
                        // of shown.
                        nativeAd.destroy();
                        return;
                    }
                    ((TemplateView) findViewById(R.id.native_ad_template)).setNativeAd(nativeAd);

                })
                .build();
        // Loading runs asynchronously; the dialog is usable before any ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        if (ratingListener != null) {
            // A close reports 0f instead of a chosen rating.
            ratingListener.onRated(0f);
        }
        dismiss();
    }

    public interface RatingListener{
        /**
         * Receives the rating bar value, or 0 when the dialog is closed.
         */
        void onRated(Float rating);
    }
}
