/*
 * Completes a profile name update. On success it shows the new name in the profile name view,
 * toasts success and runs the fragment's onDone action. On failure it toasts failure.
 */
package app.fragments;

import android.widget.TextView;

import app.ids.ViewIds;

import in.quadanex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Update name is a callback that is called when name update notification
 * finishes.
 *
 * @param updateSuccessful True if profile update is successful.
 */
public final class ProfileNameUpdateResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final ProfileFragment parent;
  public final String name;

  @Override
  public final Unit invoke(Boolean updateSuccessful) {
    // A null Boolean throws NullPointerException on unboxing, before progress is hidden.
    if (updateSuccessful) {
      TextView tvProfileName = (TextView) parent.requireView().findViewById(ViewIds.tvProfileName);
      Intrinsics.checkExpressionValueIsNotNull(tvProfileName, "tvProfileName");
      tvProfileName.setText(this.name);
      parent.showToast(R.string.profile_update_success);
      parent.getOnDone().invoke();
    } else if (!updateSuccessful) {
      parent.showToast(R.string.profile_update_failed);
    }
    // Unlike the default-country callback, this hides progress last, after onDone has run.
    parent.hideProgress();
    return Unit.INSTANCE;
  }

  public ProfileNameUpdateResult(ProfileFragment parent, String name) {
    super(1);
    this.parent = parent;
    this.name = name;
  }
}
