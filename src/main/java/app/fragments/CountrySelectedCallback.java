/*
 * Handles a picked country name by dismissing the dialog and then passing the name on to the
 * wrapped callback.
 */
package app.fragments;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * User selected country
 *
 * @param name Country name
 */
public final class CountrySelectedCallback extends Lambda<Unit> implements Function1<String, Unit> {
  public final AlertDialog dialog;
  public final Function1 callback;

  @Override
  public final Unit invoke(String name) {
    Intrinsics.checkParameterIsNotNull(name, "it");
    // Dismissal is requested before the callback runs, so the callback works with the dialog
    // already closing.
    this.dialog.dismiss();
    this.callback.invoke(name);
    return Unit.INSTANCE;
  }

  /**
   * Of the four arguments, only the dialog and the callback are stored.
   */
  public CountrySelectedCallback(AlertDialog dialog, ProfileFragment profileFragment, Function1 callback, List countries) {
    super(1);
    this.dialog = dialog;
    this.callback = callback;
  }
}
