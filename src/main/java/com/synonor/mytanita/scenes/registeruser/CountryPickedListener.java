/*
 * Turns a position picked in the country dialog into a Country through the presenter, which also
 * keeps it as the chosen country. The country's name then goes into the activity's country field.
 */
package com.synonor.mytanita.scenes.registeruser;

import com.synonor.mytanita.common.helpers.CountryPickerDialog;
import com.synonor.mytanita.models.Country;

/**
 * The country picked in the dialog goes to the presenter and into the country field.
 */
class CountryPickedListener implements CountryPickerDialog.OnItemSelectedListener {

    private final RegisterUserActivity activity;

    CountryPickedListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        Country country = activity.getPresenter().onCountrySelected(position);
        activity.etCountry.setText(country.getName());
        // Clears any error left on the field, such as one from an earlier failed check.
        activity.etCountry.setError(null);
    }
}
