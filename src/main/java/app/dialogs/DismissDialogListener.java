/*
 * Shared, stateless click listener that only dismisses the clicked dialog, so any dialog can reuse
 * the single INSTANCE.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * Simple click listener that only dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
        public static final DismissDialogListener INSTANCE = new DismissDialogListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }}
