/*
 * Shows one measurement entry as a formatted value, its unit, the indicator name and a filled
 * hexagon. putArguments stores the entry and user profile ids, and loadItem reads them back and
 * attaches the profile. bindItem writes the texts and then calls updateHexagon to set the
 * hexagon's fill and color. The profile drives both steps: its weight unit decides the formatting
 * and unit name, and its recommendation decides the color.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.ValueType;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.fragments.BaseItemFragment;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.custom_views.AnimatedHexagon;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.UserProfile;

public class EntryFragment extends BaseItemFragment<MeasurementEntry>
{

    TextView tvValue;
    TextView tvUnit;
    TextView tvIndicatorName;
    ImageView ivHexagon;
    ImageView ivRecommendation;
    AnimatedHexagon animHexagon;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_measurement_result;
    }

    private void updateHexagon(MeasurementEntry measurementEntry)
    {
        StaticIndicator staticIndicator = measurementEntry.getIndicator();

        // Fill fraction of the value within the indicator's min..max range, capped at 1
        float percentage = 1;
        // Percentages map straight to a fraction, so 22 gives 0.22; the cap below is not applied
        // to them.
        if (staticIndicator.getValueType() == ValueType.PERCENTAGE)
        {
            percentage = measurementEntry.getValue().floatValue() / 100;
        } else
        {
            int minValue = staticIndicator.getMinValue();
            float difference = staticIndicator.getMaxValue() - minValue;
            float entryDifference = measurementEntry.getValue().floatValue() - minValue;
            // With min 10 and max 50, a value of 30 gives 20 / 40 = 0.5, a value of 5 gives 0, and
            // a value of 70 gives 1.5, which the next line caps at 1. An empty or inverted range
            // also gives 0.
            percentage = difference > 0 && entryDifference > 0 ? entryDifference / difference : 0;
            if (percentage > 1) percentage = 1;
        }

        Recommendation recommendation = staticIndicator.getRecommendation(measurementEntry.getUserProfile());

        // Default color, used when the indicator has no recommendation for this profile.
        int colorRes = R.color.defaultHexagonColor;
        if (recommendation != null)
        {
            colorRes = recommendation.getRangeFor(measurementEntry.getValue().floatValue()).getColorRes();
        }

        animHexagon.setHexagonColor(colorRes);
        animHexagon.animatePhase(percentage);
    }

    @Override
    public void putArguments(MeasurementEntry measurementEntry)
    {
        Bundle args = new Bundle();

        args.putInt("id", measurementEntry.getId());
        args.putInt("user_profile_id", measurementEntry.getUserProfile().getId());

        setArguments(args);
    }

    @Override
    protected void bindItem(MeasurementEntry item)
    {
        WeightUnit weightUnit = WeightUnit.Companion.byIdentifier(item.getUserProfile().getWeightUnit());
        Context context = getContext();
        StaticIndicator staticIndicator = item.getIndicator();
        String value = ViewUtils.formatValue(context, item.getValue(), staticIndicator, weightUnit, false);

        tvValue.setText(value);

        String unit = staticIndicator.getValueType().getUnitName(context, weightUnit.getUnitSystem());
        // An empty unit name hides the unit view instead of showing a blank.
        if (!TextUtils.isEmpty(unit))
        {
            tvUnit.setText(unit);
        } else
        {
            tvUnit.setVisibility(View.GONE);
        }

        tvIndicatorName.setText(staticIndicator.getName(context));

        updateHexagon(item);
    }

    @Override
    public MeasurementEntry loadItem(Bundle data)
    {
        int measurementEntryId = data.getInt("id");
        int userProfileId = data.getInt("user_profile_id");

        ActivityLifecycle provider = AppContainer.getProvider();
        MeasurementEntry measurementEntry = provider.findById(MeasurementEntry.class, measurementEntryId);

        if (measurementEntry != null)
        {
            // Reverses putArguments. A missing entry yields null and skips the profile lookup.
            measurementEntry.setUserProfile(provider.findById(UserProfile.class, userProfileId));
        }

        return measurementEntry;
    }
}
