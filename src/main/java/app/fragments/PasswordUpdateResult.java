package app.fragments;

import app.dialog.PasswordDialogListener;
import app.meeting.MeetingResult;

import in.quadanex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback to notify password update results.
 *
 * @param result Result of profile update notifications.
 */
public final class PasswordUpdateResult extends Lambda implements Function1<MeetingResult, Unit> {
  public final PasswordUpdateCallback parent;

  @Override
  public final Unit invoke(MeetingResult result) {
    // Progress is hidden first, for every outcome.
    this.parent.getOuter().profileFragment.hideProgress();
    // A null result means the password was updated.
    if (result == null) {
      this.parent.getOuter().profileFragment.showToast(R.string.profile_password_update_success);
      this.parent.getListener().onResult(false, false);
    } else if (Intrinsics.areEqual(result, MeetingResult.MeetingLocked.INSTANCE)) {
      // No field is reported to the listener for a locked result.
      this.parent.getOuter().profileFragment.showToast(R.string.profile_user_failed);
    } else if (Intrinsics.areEqual(result, MeetingResult.AccessDenied.INSTANCE)) {
      this.parent.getOuter().profileFragment.showToast(R.string.profile_current_password_mismatch);
      // The listener marks the current password field as wrong.
      this.parent.getListener().onResult(PasswordDialogListener.PasswordField.CURRENT_PASSWORD);
    } else if (Intrinsics.areEqual(result, MeetingResult.MeetingClosed.INSTANCE)) {
      this.parent.getOuter().profileFragment.showToast(R.string.profile_password_update_failed);
      // The listener marks the new password field as wrong.
      this.parent.getListener().onResult(PasswordDialogListener.PasswordField.NEW_PASSWORD);
    } else {
      // Any other result goes to the fragment's generic failure display.
      this.parent.getOuter().profileFragment.showFailure(result);
    }
    return Unit.INSTANCE;
  }

  public PasswordUpdateResult(PasswordUpdateCallback parent) {
    super(1);
    this.parent = parent;
  }
}
