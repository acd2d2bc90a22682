/*
 * A shared callback that ignores the Dialog it receives and returns Unit; it is the default
 * secondary-button action.
 */
package app.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpDialogAction implements Function1<Dialog, Unit> {
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    @Override
    public Unit invoke(Dialog dialog) {
        return Unit.INSTANCE;
    }
}
