/*
 * Drives the screen for entering a measurement by hand. onViewCreated reads the device id from the
 * hosting activity's intent, passes it to the presenter and fills a list with the presenter's
 * target items. Row taps go to the presenter. The two picker callbacks write the chosen index into
 * a TargetItem and reload the list through onTargetChanged. The action button asks the presenter
 * to save, and onMeasurementCreated then moves on to the finish screen. onViewCreated must finish
 * before refreshList, onTargetChanged or the error methods run, since it creates the adapter and
 * message helper they use.
 */
package com.synonor.mytanita.scenes.newmeasurement.manual;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.ItemClickListener;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.CountryPickerDialog;
import com.synonor.mytanita.common.helpers.MessageHelper;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.util.BaseValuePicker;
import com.synonor.mytanita.util.WeightPicker;
import com.synonor.mytanita.util.converters.WeightConverter;
import com.synonor.mytanita.scenes.measurementfinish.MeasurementFinishActivity;
import com.synonor.mytanita.scenes.targets.adapter.TargetAdapter;
import com.synonor.mytanita.scenes.targets.adapter.TargetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManualMeasurementFragment extends MvpFragment<ManualMeasurementView, ManualMeasurementPresenter>
        implements ManualMeasurementView, ItemClickListener {

    /**
     * Assigned by ManualMeasurementFragment_ViewBinding rather than here, and set back to null by
     * its unbind.
     */
    RecyclerView rvMeasurementList;

    TextView tvAction;

    /**
     * Created in onViewCreated. showSaveError and showMissingFieldError dereference it, so they
     * must not run before that.
     */
    private MessageHelper messageHelper;
    /**
     * Built in setupMeasurementList. refreshList and onTargetChanged use it without a null check.
     */
    private TargetAdapter adapter;

    public static ManualMeasurementFragment newInstance() {
        return new ManualMeasurementFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manual_measurement;
    }

    @Override
    public ManualMeasurementPresenter createPresenter() {
        return new ManualMeasurementPresenter(AppContainer.getDataManager());
    }

    /**
     * On view created read the device id from the activity intent, then initialize
     * message helper and measurement list
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getIntExtra returns -1 when the extra is absent, so -1 means no device was passed.
        int availableDeviceId = getActivity().getIntent().getIntExtra("availableDeviceId", -1);
        if (availableDeviceId == -1) {
            Crashlytics.logException(new Exception("No device specified"));
            Toast.makeText(getContext(), R.string.general_error_message, Toast.LENGTH_LONG).show();
            // Finishing and returning skips the presenter and list setup, which leaves
            // messageHelper and adapter null.
            getActivity().finish();
            return;
        }
        presenter.setAvailableDeviceId(availableDeviceId);

        tvAction.setText(R.string.manual_measurement_add_measurement);

        messageHelper = new MessageHelper(getActivity());

        setupMeasurementList();
    }

    /**
     * Setup measurement list
     */
    private void setupMeasurementList() {
        Context context = getContext();

        adapter = new TargetAdapter();
        adapter.setItemClickListener(this);
        // The rows come entirely from the presenter. Taps on them report positions back into that
        // same item order.
        adapter.setItems(presenter.getTargetItems());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        // Replaces DividerItemDecoration's default divider with the app's light divider drawable.
        Drawable divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.light_list_divider);
        dividerItemDecoration.setDrawable(divider);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvMeasurementList.addItemDecoration(dividerItemDecoration);
        rvMeasurementList.setLayoutManager(mLayoutManager);
        rvMeasurementList.setItemAnimator(new DefaultItemAnimator());
        rvMeasurementList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while isBusy is set, so a second action cannot start while one is
        // running.
        if (isBusy) {
            return;
        }

        // Only the row position is forwarded; the presenter decides what that row does.
        presenter.onItemClicked(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // no-op
    }

    /**
     * Log the created measurement and open {@link MeasurementFinishActivity}
     */
    @Override
    public void onMeasurementCreated() {
        Analytics.getInstance().logEvent("Manual measurement created");
        // The activity is finished after the new one starts, so going back does not return to this
        // form. overridePendingTransition then sets the slide animation for the switch.
        startActivity(new Intent(getContext(), MeasurementFinishActivity.class));
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Wired by the view binding to the btnAction click.
     */
    public void onViewClicked() {
        if (isBusy) {
            return;
        }

        // Saving is handed to the presenter, and isBusy blocks repeat taps while it runs.
        presenter.saveMeasurement();
    }

    /**
     * Log and show save error
     */
    @Override
    public void showSaveError() {
        messageHelper.showMessage(getString(R.string.general_error_message));
        Crashlytics.logException(new Exception("Could not save measurement"));
    }

    /**
     * Show missing field error
     */
    @Override
    public void showMissingFieldError() {
        messageHelper.showMessage(getString(R.string.manual_measurement_at_least_one_field));
    }

    /**
     * Refresh measurement list
     */
    @Override
    public void refreshList() {
        // Rebinds every row, so no per-item change animation plays.
        adapter.notifyDataSetChanged();
    }

    /**
     * Tell the presenter that a target was changed and reload the list
     * 
     * @param position target index
     */
    public void onTargetChanged(int position) {
        // Guards against calls that arrive before the presenter exists.
        if (presenter != null) {
            presenter.markTargetChanged(position);
            // The items are set again from the presenter after marking, so the list shows the
            // updated target.
            adapter.setItems(presenter.getTargetItems());
        }
    }

    /**
     * Show unit system picker
     * 
     * @param targetItem target item for which picker is shown
     * @param unit currently selected unit
     */
    @Override
    public void showUnitSystemPicker(TargetItem targetItem, UnitSystem unit) {
        StaticIndicator indicator = targetItem.getIndicator();

        List<String> optionsList = new ArrayList<>();
        // The unit label is computed once. Each option label is the formatted value, a space and
        // this unit text.
        String unitText = indicator.getValueType().getUnitName(getContext(), unit);
        final List<Double> targetOptions = indicator.getValues();
        for (Double option : targetOptions) {
            optionsList.add(ViewUtils.formatValue(option, indicator.getPrecision()) + " "
                    + unitText);
        }

        // The title is the "select" string, a space, the indicator's name and a colon.
        String title = getString(R.string.select) + " "
                + indicator.getName(getContext()) + ":";

        CountryPickerDialog<String> picker = new CountryPickerDialog<>(getContext(), title, optionsList);
        picker.setCancelable(true);
        picker.setOnItemSelectedListener(
            selectedPosition -> {
                targetItem.setSelectedPosition(selectedPosition);
                onTargetChanged(selectedPosition);
            }
        );

        // Preselect the option matching the current value, or the indicator's default
        if (targetItem.getSelectedPosition() == 0) {
            Double optionValue = targetItem.getValue();
            if (optionValue != null) {
                for (int i = 0; i < targetOptions.size(); i++) {
                    Double option = targetOptions.get(i);
                    // Objects.equals compares the boxed Doubles by value, not by reference.
                    if (Objects.equals(option, targetItem.getValue())) {
                        targetItem.setSelectedPosition(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < targetOptions.size(); i++) {
                    Double target = targetOptions.get(i);
                    // intValue truncates, so an option of 2.9 matches a default of 2.
                    if (target.intValue() == targetItem.getIndicator().getDefaultValue()) {
                        targetItem.setSelectedPosition(i);
                        break;
                    }
                }
            }
        }
        // The index passed to the picker is the one the presenter's findSelectedPosition returns
        // for this item and these options.
        targetItem.setSelectedPosition(presenter.findSelectedPosition(targetItem, targetOptions));
        picker.show(targetItem.getSelectedPosition());
    }

    /**
     * Show weight picker
     * @param targetItem target item for which picker is shown
     * @param weightItemList list of selectable weights
     * @param unitsWeight currently selected weight unit
     */
    @Override
    public void showWeightPicker(TargetItem targetItem, List<WeightConverter> weightItemList,
            WeightUnit unitsWeight) {
        StaticIndicator indicator = targetItem.getIndicator();

        String title = getString(R.string.select) + " "
                + indicator.getName(getContext()) + ":";

        // These indicator values serve only to compute the starting index. The picker itself lists
        // weightItemList.
        final List<Double> targetOptions = indicator.getValues();

        WeightPicker weightPicker = new WeightPicker(getContext(), weightItemList);
        weightPicker.setTitle(title);
        weightPicker.setValuePickerListener(new BaseValuePicker.OnValueSelectListener<String>() {
            @Override public void onValueSelected(String value, int selectedPosition) {
                targetItem.setSelectedPosition(selectedPosition);
                onTargetChanged(selectedPosition);
            }
            // Cancel and reset leave the item's selection unchanged.
            @Override public void onCancel(String value, int index) { }
            @Override public void onReset(String value, int index) { }
        });

        targetItem.setSelectedPosition(presenter.findSelectedPosition(targetItem, targetOptions));
        // The picker opens at the computed index and shows values in the given weight unit.
        weightPicker.show(targetItem.getSelectedPosition(), unitsWeight);
    }
}
