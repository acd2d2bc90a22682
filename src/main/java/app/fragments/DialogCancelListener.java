/*
 * Click handler that dismisses the given dialog for a cancel button and does nothing else.
 */
package app.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    dialog.dismiss();
  }

  public DialogCancelListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public final AlertDialog dialog;
}
