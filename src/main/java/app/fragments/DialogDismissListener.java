/*
 * Click handler that only dismisses the dialog it was built with.
 */
package app.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DialogDismissListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    this.dialog.dismiss();
  }

  /**
   * Takes the same four arguments as CountrySelectedCallback but stores only the dialog.
   */
  public DialogDismissListener(AlertDialog dialog, ProfileFragment profileFragment, Function1 callback, List countries) {
    this.dialog = dialog;
  }

  public final AlertDialog dialog;
}
