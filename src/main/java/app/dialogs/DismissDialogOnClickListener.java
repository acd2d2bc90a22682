package app.dialogs;

import android.content.DialogInterface;

/**
 * A simple OnClickListener for AlertDialogs that simply dismisses the dialog.
 */
public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
        /**
         * Holds no state, so this single instance can be attached to any number of dialogs at
         * once.
         */
        public static final DismissDialogOnClickListener INSTANCE = new DismissDialogOnClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }}
