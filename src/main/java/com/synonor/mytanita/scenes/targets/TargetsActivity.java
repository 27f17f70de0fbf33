/*
 * Reads the current profile once in onCreate and closes straight away without one. Adding a target
 * parses the typed value, converts masses to kg, and reuses or inserts the profile's target row
 * for that indicator. It then resets the row's flags, sets its direction against the latest
 * measurement and rereads the list. The profile's weight unit is resolved afresh for each use.
 */
package com.synonor.mytanita.scenes.targets;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.ValueType;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.scenes.targets.list.TargetAdapter;
import com.synonor.mytanita.scenes.targets.list.TargetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The current profile's targets in the older database: the list, and a new target for a
 * targetable indicator (one per indicator: a new value replaces the old one). A target is given
 * in the profile's weight unit for masses. Once a target is saved the screen's result is
 * RESULT_OK.
 */
public class TargetsActivity extends BaseActivity {

    private static final double LB_PER_KG = 2.20462262;

    /**
     * Fixed order: the spinner's names are built from this list in the same order, so a spinner
     * position indexes it directly.
     */
    private final List<StaticIndicator> indicators = StaticIndicator.getTargetableIndicators();
    private TargetAdapter adapter;
    private UserProfile profile;
    private Spinner spinnerIndicator;
    private EditText etTargetValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile = AppContainer.getActivityLifecycle().getUserManager().getCurrentProfile();
        findViewById(R.id.btnBack).setOnClickListener(view -> closeScreen());
        if (profile == null) {
            showToast(getString(R.string.no_profile_data));
            closeScreen();
            return;
        }
        spinnerIndicator = findViewById(R.id.spinnerIndicator);
        etTargetValue = findViewById(R.id.etTargetValue);
        List<String> names = new ArrayList<>();
        for (StaticIndicator indicator : indicators) {
            names.add(indicator.getName(this));
        }
        ArrayAdapter<String> namesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        namesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIndicator.setAdapter(namesAdapter);
        findViewById(R.id.btnAddTarget).setOnClickListener(this::onAddTargetClicked);

        adapter = new TargetAdapter();
        RecyclerViewUtils.setup(findViewById(R.id.rvTargets), adapter);
        loadTargets();
    }

    /**
     * Resolved from the profile's stored identifier on every call, both for the list rows and for
     * the kg conversion.
     */
    private WeightUnit getWeightUnit() {
        return WeightUnit.Companion.byIdentifier(profile.getWeightUnit());
    }

    private void loadTargets() {
        List<TargetItem> items = new ArrayList<>();
        // Only rows of this profile whose deleted column is "0" are read, with the query arguments
        // passed as strings.
        for (Target target : AppContainer.getActivityLifecycle().findAll(Target.class,
                "userprofile_id = ? AND deleted = ?", String.valueOf(profile.getId()), "0")) {
            if (target.getIndicator() != null && target.getValue() != null) {
                // The value goes in as stored, in kg for masses, along with the profile's unit for
                // the row's formatter.
                items.add(new TargetItem(target.getIndicator(), target.getValue(), getWeightUnit()));
            }
        }
        adapter.setItems(items);
        findViewById(R.id.tvEmptyTargets).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void onAddTargetClicked(View view) {
        StaticIndicator indicator = indicators.get(spinnerIndicator.getSelectedItemPosition());
        double value;
        try {
            // The text is trimmed and a decimal comma is read as a point, so " 72,5 " becomes
            // 72.5. Empty or non-numeric text throws, and the error is shown instead of saving.
            value = Double.parseDouble(etTargetValue.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            etTargetValue.setError(getString(R.string.error_message_empty_target_value));
            return;
        }
        // masses are stored in kg
        if (indicator.getValueType() == ValueType.WEIGHT && getWeightUnit() != WeightUnit.WEIGHT_UNIT_KG) {
            // Every unit other than kg is treated as pounds here. For example, 154 becomes 154 /
            // 2.20462262 ≈ 69.85.
            value = value / LB_PER_KG;
        }
        ActivityLifecycle data = AppContainer.getActivityLifecycle();
        // The first non-deleted target for this profile and indicator is reused, so saving again
        // changes its value instead of adding a row.
        List<Target> existing = data.findAll(Target.class, "userprofile_id = ? AND indicator_id = ? AND deleted = ?",
                String.valueOf(profile.getId()), String.valueOf(indicator.getId()), "0");
        Target target = existing.isEmpty() ? new Target() : existing.get(0);
        target.setIndicatorId(indicator.getId());
        target.setUserProfileId(profile.getId());
        target.setValue(value);
        // Both flags are reset on update as well as on insert, so a changed target reads as not
        // done and not synced.
        target.setTargetDone(0);
        target.setSyncedToServer(0);
        // The comparison happens after the kg conversion. Example: latest 80.0 with target 75.0
        // gives 1; a target of 85.0, or an equal 80.0, gives 0.
        Double latest = latestValue(indicator);
        // 1: the target is below the latest value, 0: above it, 2 (the default): no value yet
        target.setTargetLower(latest == null ? 2 : (value < latest ? 1 : 0));
        if (existing.isEmpty()) {
            data.insert(target);
        } else {
            data.update(target);
        }
        etTargetValue.setText("");
        // Set on each save and not cleared later in this screen.
        setResult(RESULT_OK);
        showToast(getString(R.string.user_profile_targets_added));
        // The list is read again from the database rather than patched.
        loadTargets();
    }

    private Double latestValue(StaticIndicator indicator) {
        // The first measurement, in the order loadMeasurements returns them, that has a non-null
        // value for the indicator decides. If none has one, the result is null.
        for (Measurement measurement : AppContainer.getActivityLifecycle().getMeasurementManager()
                .loadMeasurements(false, profile.getId())) {
            MeasurementEntry entry = measurement.getEntryByIndicator(indicator);
            if (entry != null && entry.getValue() != null) {
                return entry.getValue();
            }
        }
        return null;
    }
}
