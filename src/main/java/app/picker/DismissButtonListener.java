package app.picker;

import android.view.View;

import g.b.k.g_2;

/**
 * Closes the dialog. It reads no view state and sends no callback.
 */
public final class DismissButtonListener implements View.OnClickListener {
    public final g_2 dialog;

    public DismissButtonListener(g_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
