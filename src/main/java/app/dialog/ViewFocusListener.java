package app.dialog;

import android.view.View;

import j.i.b.e.e0.d;

/**
 * Passes every focus change of a field on to its divider, along with the new focus state.
 */
public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final View divider;

    public ViewFocusListener(View divider) {
        this.divider = divider;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        d.b(this.divider, hasFocus);
    }
}
