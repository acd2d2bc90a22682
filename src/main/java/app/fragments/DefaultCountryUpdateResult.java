/*
 * Completes a default-country update. It first hides the fragment's progress. On success it writes
 * the chosen country into the default-country text view and shows a success toast; otherwise it
 * shows a failure toast.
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
 * Default country update callback notifications.
 *
 * @param result True if default country update is successful, false otherwise.
 */
public final class DefaultCountryUpdateResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final ProfileFragment parent;
  public final String country;

  @Override
  public final Unit invoke(Boolean result) {
    this.parent.hideProgress();
    // The result is a boxed Boolean, so a null result throws NullPointerException on unboxing
    // here.
    if (result) {
      // requireView throws IllegalStateException if the fragment's view is gone when the result
      // arrives.
      TextView tvDefaultCountry = (TextView) this.parent.requireView().findViewById(ViewIds.tvDefaultCountry);
      Intrinsics.checkExpressionValueIsNotNull(tvDefaultCountry, "tvDefaultCountry");
      tvDefaultCountry.setText(this.country);
      this.parent.showToast(R.string.profile_update_success);
    } else if (!result) {
      this.parent.showToast(R.string.profile_update_failed);
    }
    return Unit.INSTANCE;
  }

  public DefaultCountryUpdateResult(ProfileFragment parent, String country) {
    super(1);
    this.parent = parent;
    this.country = country;
  }
}
