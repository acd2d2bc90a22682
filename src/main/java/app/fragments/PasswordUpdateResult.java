/*
 * Handles the outcome of a password change. After hiding the fragment's progress, it maps the
 * MeetingResult to a toast and, for some outcomes, a dialog action. A null result means success
 * and closes the change-password dialog. Three known failure values each get their own message,
 * and two of them also highlight the field at fault. Any other value goes to the fragment's
 * generic failure display.
 */
package app.fragments;

import app.dialog.ChangePasswordDialog;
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
public final class PasswordUpdateResult extends Lambda<Unit> implements Function1<MeetingResult, Unit> {
  public final ProfileFragment parent;
  public final ChangePasswordDialog listener;

  @Override
  public final Unit invoke(MeetingResult result) {
    this.parent.hideProgress();
    if (result == null) {
      this.parent.showToast(R.string.profile_password_update_success);
      this.listener.dismiss();
    } else if (Intrinsics.areEqual(result, MeetingResult.MeetingLocked.INSTANCE)) {
      this.parent.showToast(R.string.profile_user_failed);
    } else if (Intrinsics.areEqual(result, MeetingResult.AccessDenied.INSTANCE)) {
      this.parent.showToast(R.string.profile_current_password_mismatch);
      // Access denied is reported as a wrong current password, so that field is highlighted for
      // the user to retype.
      this.listener.highlightElement(ChangePasswordDialog.ElementType.CURRENT_PASSWORD);
    } else if (Intrinsics.areEqual(result, MeetingResult.MeetingClosed.INSTANCE)) {
      this.parent.showToast(R.string.profile_password_update_failed);
      this.listener.highlightElement(ChangePasswordDialog.ElementType.NEW_PASSWORD);
    } else {
      this.parent.showFailure(result);
    }
    return Unit.INSTANCE;
  }

  public PasswordUpdateResult(ProfileFragment parent, ChangePasswordDialog listener) {
    super(1);
    this.parent = parent;
    this.listener = listener;
  }
}
