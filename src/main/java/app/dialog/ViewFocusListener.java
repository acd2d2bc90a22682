/*
 * Forwards focus changes of one input to AppHelpers.colorDivider for the divider it was built
 * with. The view argument is ignored, so each input tints only its own divider.
 */
package app.dialog;

import android.view.View;

import in.quadanex.helpers.AppHelpers;


public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final View divider;

    public ViewFocusListener(View divider) {
        this.divider = divider;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AppHelpers.colorDivider(this.divider, hasFocus);
    }
}
