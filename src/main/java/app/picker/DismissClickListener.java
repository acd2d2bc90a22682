package app.picker;

import android.view.View;

import g.b.k.g_2;

/**
 * Closes the dialog and does nothing else.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final g_2 dialog;

    public DismissClickListener(g_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
