package app.fragments;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog action that does nothing.
 *
 * @param it Dialog the action belongs to.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
  /**
   * Holds no state, so this one shared instance serves every dialog.
   */
  public static final DismissDialogAction INSTANCE = new DismissDialogAction();

  public DismissDialogAction() {
    super(1);
  }

  @Override
  public final Unit invoke(Dialog it) {
    return Unit.INSTANCE;
  }
}
