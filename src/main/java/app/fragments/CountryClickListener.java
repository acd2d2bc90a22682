/*
 * Click handler for one country row; it passes that row's country name to the picker listener held
 * by the row holder's adapter.
 */
package app.fragments;

import android.view.View;

import app.fragments.ProfileFragment.CountryAdapter.CountryViewHolder;

import in.quadanex.models.Country;

public final class CountryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only the name string goes to the listener, not the Country object.
        parentHolder.adapter.getCountryPickerListener().invoke(country.getName());
    }

    public CountryClickListener(CountryViewHolder parentHolder, Country country) {
      this.parentHolder = parentHolder;
      this.country = country;
    }

    public final CountryViewHolder parentHolder;
    public final Country country;
}
