/*
 * Shows a judgement screen for one measurement entry: a numbered scale over nine brick slots, and
 * for each body part a row of bricks cut off at that part's judgement, with the number coloured to
 * match. newInstance puts the entry and weight unit straight into fields. onViewCreated sets the
 * title and runs setupJudgementScale, which computes brickStep. Only then does it call
 * bindBodyPart for each body part, because hideBricks and the colour index both read brickStep.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.fragments.BaseFragment;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;

import java.util.ArrayList;
import java.util.List;

public class JudgementFragment extends BaseFragment {

    TextView tvTitle;

    private final int brickCount = 9;
    /**
     * How many slots one judgement step covers; it stays 1 until setupJudgementScale replaces it.
     */
    private int brickStep = 1;
    private WeightUnit weightUnit;
    private MeasurementEntry entry;

    public static JudgementFragment newInstance(MeasurementEntry entry, WeightUnit weightUnit) {
        JudgementFragment fragment = new JudgementFragment();
        fragment.entry = entry;
        fragment.weightUnit = weightUnit;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_judgement;
    }

    /**
     * Keeps bricks 1 to excludeBrickIdx * brickStep and makes each later brick up to
     * judgement_brick9 invisible. With brickStep 3 and index 2, bricks 7 to 9 are hidden, and
     * index 0 hides all nine.
     */
    private void hideBricks(View view, int excludeBrickIdx) {
        int startIdx = excludeBrickIdx * brickStep;

        for (int i = startIdx + 1; i <= brickCount; i++) {
            View brick = view.findViewById(
                    ViewUtils.getIdByName(view.getContext(), "judgement_brick" + i));
            brick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The entry is held only in a field, not in the arguments Bundle, so a fragment the system
        // recreates has none and closes instead.
        if(entry == null) {
            close();
            return;
        }
        StaticIndicator indicator = entry.getIndicator();
        tvTitle.setText(indicator.getName(getContext()) + " " + getString(R.string.judgement));

        setupJudgementScale(indicator);

        for (MeasurementEntryBodyPart bp : entry.getMeasurementsBodyParts()) {
            bindBodyPart(bp.getValue(), bp.getJudgement(),
                    bp.getBodyPartAbbrv(), indicator);
        }
    }

    public void close() {
        getActivity().onBackPressed();
    }

    private void setupJudgementScale(StaticIndicator indicator) {
        View view = getView();
        if(view == null) {
            return;
        }
        Context context = getContext();
        int min = indicator.getMinJudgement();
        int max = indicator.getMaxJudgement();
        // Spreads the judgement values evenly over the nine slots: min 1 and max 3 give 3 values,
        // so brickStep is 9 / 3 = 3.
        brickStep = (this.brickCount + 0) / (max - min + 1);

        List<Integer> valueList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            valueList.add(i);
        }

        // i walks valueList while br walks the slots, and only slots at multiples of brickStep get
        // a label. With brickStep 3, slots 0, 3 and 6 show 1, 2 and 3, and the other slots lose
        // their info container and spacer.
        int i = 0;
        for (int br = 0; br < brickCount; br++) {
            if (br % brickStep != 0) {
                View infoContainer = view.findViewById(
                        ViewUtils.getIdByName(context, "judgement_info_container_" + br));
                View space = view.findViewById(
                        ViewUtils.getIdByName(context, "judgementSpace_" + br));
                infoContainer.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else {
                TextView tvJudgement = view.findViewById(
                        ViewUtils.getIdByName(context, "tvJudgement_" + br));
                tvJudgement.setText(String.valueOf(valueList.get(i++)));
            }
        }
    }

    private void bindBodyPart(double value, int judgement, String bodyPart, StaticIndicator indicator) {
        View view = getView();
        if(view == null) {
            return;
        }
        Context context = getContext();
        // Each body part has a container named after its abbreviation, and a part with no matching
        // container is skipped.
        View container = view.findViewById(
                ViewUtils.getIdByName(context, "judgement_" + bodyPart));
        if(container == null) {
            return;
        }

        TextView tvValue = container.findViewById(R.id.judgement_value);
        TextView tvUnit = container.findViewById(R.id.judgement_unit);
        TextView tvBodyPart = container.findViewById(R.id.judgement_body_part);
        TextView tvJudgement = container.findViewById(R.id.judgement_judgement);

        tvValue.setText(ViewUtils.formatMeasurementValue(context, value, indicator, weightUnit, false));
        tvUnit.setText(indicator.getValueType().getUnitName(
                context, UnitSystem.Companion.getByWeightUnit(weightUnit)));
        tvBodyPart.setText(ViewUtils.getStringByName(
                context, "tab_dashboard_" + bodyPart));
        // Muscle quality shows its judgement minus 4 and fills one step more of bricks. The
        // judgement then becomes a brick colour index; for other indicators, judgement 2 with
        // brickStep 3 gives 2 * 3 - 1 = 5.
        if (indicator == StaticIndicator.MUSCLE_QUALITY) {
            tvJudgement.setText(String.valueOf(judgement - 4));
            this.hideBricks(container, judgement + 1);
            judgement = judgement * this.brickStep;
        } else {
            tvJudgement.setText(String.valueOf(judgement));
            this.hideBricks(container, judgement);
            judgement = (judgement * this.brickStep) - 1;
        }
        // Clamped to 0..8 so the name always matches one of color_brick_0 to color_brick_8.
        if (judgement < 0) {
            judgement = 0;
        } else if (judgement > 8) {
            judgement = 8;
        }

        tvJudgement.setTextColor(ContextCompat.getColor(context,
                ViewUtils.getColorIdByName(context, "color_brick_" + judgement)));
        container.setVisibility(View.VISIBLE);
    }
}
