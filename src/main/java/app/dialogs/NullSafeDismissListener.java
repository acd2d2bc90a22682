/*
 * Shared click listener that dismisses the clicked dialog and rejects a null dialog with an
 * exception instead of ignoring it.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A DialogInterface.OnClickListener that checks the dialog argument for null and then dismisses it.
 */
public final class NullSafeDismissListener implements DialogInterface.OnClickListener {
        public static final NullSafeDismissListener INSTANCE = new NullSafeDismissListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            } else {
                // Throws with the parameter name dialog, so the throw null after it is not
                // reached.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                throw null;
            }
        }
    }
