/*
 * Shows one measurement entry as a set of animated hexagons: a main hexagon for the whole value
 * and one hexagon per body part, each found in the layout by a resource name built from a short
 * code. putArguments stores the entry and user profile ids, and loadItem reads them back and
 * attaches the profile to the entry. bindItem picks a color and a recommendation icon from the
 * profile's recommendation range. bindHexagon then fills each hexagon using that shared state, and
 * startAnimators starts the collected animators, which onDestroyView cancels.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticBodyPart;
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
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class EntryBodyPartFragment extends BaseItemFragment<MeasurementEntry>
{
    /**
     * Filled during bindItem and started all at once by startAnimators. It is null before the
     * first bind and after onDestroyView.
     */
    private List<ObjectAnimator> animators;
    /**
     * Color resource chosen in bindItem and reused for every hexagon of the entry, so the
     * body-part hexagons take the color of the whole value.
     */
    private int hexagonColor;
    /**
     * Read only in bindItem, so setFooterHidden must be called before the item is bound to have
     * any effect.
     */
    private boolean footerHidden;
    /**
     * Drawable resource for the main hexagon's recommendation icon. bindItem sets it before
     * bindHexagon reads it.
     */
    private int recommendationIconRes;

    TextView tvIndicatorName;

    View footer;

    View footerShadow;

    BodyPartListener listener;

    /**
     * One listener shared by every body-part hexagon; each hexagon carries its short code as its
     * tag.
     */
    private View.OnClickListener partClickListener = new PartClickListener(this);

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_body_part_result;
    }

    private void startAnimators()
    {
        for (ObjectAnimator animator : animators)
        {
            // Skipping animators that have already started keeps a repeated call from restarting
            // them.
            if (!animator.isStarted()) animator.start();
        }
    }

    @Override
    public void putArguments(MeasurementEntry measurementEntry)
    {
        Bundle args = new Bundle();

        args.putInt("id", measurementEntry.getId());
        // Both ids are needed because loadItem reattaches the user profile, and the profile's
        // weight unit and recommendation drive the display.
        args.putInt("user_profile_id", measurementEntry.getUserProfile().getId());

        setArguments(args);
    }

    @Override
    public void onDestroyView()
    {
        if (animators != null)
        {
            for (ObjectAnimator animator : animators)
            {
                if (animator.isRunning()) animator.cancel();
            }

            animators.clear();
            animators = null;
        }

        super.onDestroyView();
    }

    public void setFooterHidden(boolean footerHidden)
    {
        this.footerHidden = footerHidden;
    }

    @Override
    public MeasurementEntry loadItem(Bundle data)
    {
        int measurementEntryId = data.getInt("id");
        int userProfileId = data.getInt("user_profile_id");

        ActivityLifecycle provider = AppContainer.getProvider();
        MeasurementEntry measurementEntry = provider.findById(MeasurementEntry.class, measurementEntryId);

        // When no entry is found, the profile is not looked up and null is returned.
        if (measurementEntry != null)
        {
            measurementEntry.setUserProfile(provider.findById(UserProfile.class, userProfileId));
        }

        return measurementEntry;
    }

    public void setListener(BodyPartListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void bindItem(MeasurementEntry measurementEntry)
    {
        footer.setVisibility(footerHidden ? View.GONE : View.VISIBLE);
        footerShadow.setVisibility(footerHidden ? View.GONE : View.VISIBLE);

        UserProfile userProfile = measurementEntry.getUserProfile();
        // The weight unit comes from the profile, so the profile attached by loadItem must be
        // present.
        WeightUnit weightUnit = WeightUnit.Companion.byIdentifier(userProfile.getWeightUnit());
        StaticIndicator indicator = measurementEntry.getIndicator();

        tvIndicatorName.setText(indicator.getName(getContext()));

        // Recreated on each bind; onDestroyView cancels and clears it.
        animators = new ArrayList<>();
        // Default color, used when the indicator has no recommendation or the value falls into no
        // range.
        hexagonColor = R.color.defaultHexagonColor;

        Recommendation recommendation = indicator.getRecommendation(userProfile);
        if (recommendation != null)
        {
            // The range is looked up once and checked for null before its color is used.
            Recommendation.Range range = recommendation.getRangeFor(measurementEntry.getValue().floatValue());

            if (range != null)
            {
                hexagonColor = range.getColorRes();
                // The icon is looked up by a name built from the range label, so each label needs
                // a drawable with a matching name.
                String resName = "recommendations_" + range.getLabel() + "_hexagon";
                recommendationIconRes = ViewUtils.getDrawableId(getContext(), resName);
            }
        }

        // The main hexagon is scaled against the indicator's maximum and found under the code
        // whole.
        bindHexagon(measurementEntry.getValue().doubleValue(), indicator.getMaxValue(),
                true, indicator, weightUnit, "whole");

        for (MeasurementEntryBodyPart measurementBodyPart : measurementEntry.getMeasurementsBodyParts())
        {
            StaticBodyPart staticBodyPart = measurementBodyPart.getBodyPart();

            // Parts that have no body part kind are skipped.
            if (staticBodyPart == null) continue;

            double value = measurementBodyPart.getValue();

            // Each part is scaled against the whole entry value and found by the short code of its
            // body part.
            bindHexagon(value, measurementEntry.getValue().doubleValue(), false, indicator, weightUnit,
                    staticBodyPart.getAbbrv());
        }

        startAnimators();
    }

    private void bindHexagon(double value, double start, boolean isTotal, StaticIndicator indicator, WeightUnit unit, String dashName)
    {
        View bindingView = getView();

        // Nothing is drawn without a view, a code or a positive reference value; writing the test
        // as !(start > 0) also rejects NaN.
        if (bindingView == null || dashName == null || !(start > 0)) return;

        Context context = getContext();
        String resName = "hexagon_" + dashName;
        // If no view matches the code, that hexagon stays as the layout defines it.
        View hexagonPart = bindingView.findViewById(ViewUtils.getViewId(context, resName));
        if (hexagonPart != null)
        {
            hexagonPart.setVisibility(View.VISIBLE);
            LinearLayout containerRingHexagon = hexagonPart.findViewById(R.id.result_measurement_hexagon_ring);
            TextView tvValue = hexagonPart.findViewById(R.id.measurement_value);
            TextView tvUnit = hexagonPart.findViewById(R.id.measurement_unit);

            tvValue.setText(ViewUtils.formatValue(context, Double.valueOf(value), indicator, unit, false));
            tvUnit.setText(indicator.getValueType().getUnitName(context, unit.getUnitSystem()));

            // Ring fill: percentages directly, other values relative to the reference value
            float fraction;
            if (indicator.getValueType() == ValueType.PERCENTAGE)
            {
                fraction = (float) value / 100;
            } else
            {
                // For example, a part of 4.5 against a whole of 18 fills 0.25, and a total of 30
                // against a maximum of 60 fills 0.5. A value at or above the reference fills the
                // ring completely, and a percentage of 25 fills 0.25.
                fraction = value < start ? (float) (value / start) : 1;
            }

            AnimatedHexagon animatedHexagon = new AnimatedHexagon(context);
            animatedHexagon.setHexagonColor(hexagonColor);
            animatedHexagon.animatePhase(fraction);

            // Each call adds a new AnimatedHexagon to the ring container.
            containerRingHexagon.addView(animatedHexagon);

            // Only the main hexagon shows the recommendation icon; the body-part hexagons are made
            // clickable instead.
            if (isTotal)
            {
                ImageView ivRecommendation = hexagonPart.findViewById(R.id.result_measurement_recommendation);
                ivRecommendation.setImageResource(recommendationIconRes);
                startRecommendationPulse(ivRecommendation);
            } else
            {
                hexagonPart.setTag(dashName);
                hexagonPart.setOnClickListener(partClickListener);
            }
        }
    }

    /**
     * Fades to full alpha after 3 s and then pulses back and forth forever. It is only started by
     * startAnimators and cancelled in onDestroyView.
     */
    private void startRecommendationPulse(View view)
    {
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", 1f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view, alphaValues);

        alphaAnim.setDuration(2000);
        alphaAnim.setStartDelay(3000);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // The animators list must already exist, which bindItem ensures before it binds any
        // hexagon.
        animators.add(alphaAnim);
    }

    /**
     * Callback for a tapped body part, given an id and a name. setListener stores the instance in
     * listener.
     */
    public interface BodyPartListener
    {
        void onBodyPartClick(int id, String name);
    }
}
