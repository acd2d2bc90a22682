package app.fragments;

import android.widget.TextView;

import app.ids.ViewIds;

import in.quadanex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Update job title is callback that is notified once job title
 * api completes.
 *
 * @param result Result is true when job title is updated successfully.
 */
public final class JobTitleUpdateResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final ProfileFragment parent;
  public final String jobTitle;

  @Override
  public final Unit invoke(Boolean result) {
    // Progress is hidden before the outcome is handled; unlike the name update, no done callback
    // runs.
    this.parent.hideProgress();
    // A null Boolean throws NullPointerException on unboxing.
    if (result) {
      TextView tvJobTitle = (TextView) this.parent.requireView().findViewById(ViewIds.tvJobTitle);
      Intrinsics.checkExpressionValueIsNotNull(tvJobTitle, "tvJobTitle");
      // The label shows the submitted title without fetching it again.
      tvJobTitle.setText(this.jobTitle);
      this.parent.showToast(R.string.profile_update_success);
    } else if (!result) {
      this.parent.showToast(R.string.profile_update_failed);
    }
    return Unit.INSTANCE;
  }

  public JobTitleUpdateResult(ProfileFragment parent, String jobTitle) {
    super(1);
    this.parent = parent;
    this.jobTitle = jobTitle;
  }
}
