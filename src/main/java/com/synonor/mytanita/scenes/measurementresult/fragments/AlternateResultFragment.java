/*
 * Shows the entries of one measurement as a list, formatted in a given weight unit. newInstance
 * hands the measurement and unit to the new instance directly and also records the measurement id
 * and unit key in its arguments. If the fields are empty, onViewCreated rebuilds them from those
 * arguments. It then fills rvMeasurementList, which AlternateResultFragment_ViewBinding assigns,
 * with a MeasurementEntryAdapter.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.fragments.BaseFragment;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.scenes.measurementresult.adapters.MeasurementEntryAdapter;
import com.synonor.mytanita.scenes.measurementresult.viewholders.EntryVH;

public class AlternateResultFragment extends BaseFragment
{

    /**
     * These two fields live only in memory. A fragment that the system re-creates starts with both
     * null, so onViewCreated restores them from the arguments.
     */
    private Measurement measurement;
    private WeightUnit unit;

    RecyclerView rvMeasurementList;

    public static AlternateResultFragment newInstance(Measurement measurement, WeightUnit unit)
    {
        AlternateResultFragment alternateResultFragment = new AlternateResultFragment();
        alternateResultFragment.measurement = measurement;
        alternateResultFragment.unit = unit;

        Bundle bundle = new Bundle();
        // The id and unit key stored here let the fragment recover its data after re-creation.
        bundle.putInt("measurementId", measurement.getId());
        bundle.putString("unit", unit.getKey());

        alternateResultFragment.setArguments(bundle);

        return alternateResultFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_alternate_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Bundle data = getArguments();

        // Both fields are reloaded together when either one is missing.
        if (data != null && (unit == null || measurement == null))
        {
            unit = WeightUnit.Companion.byIdentifier(data.getString("unit", ""));
            measurement = AppContainer.getProvider().findById(Measurement.class,
                    data.getInt("measurementId"));
        }

        // If either value still cannot be found, the list is never set up and the failure is only
        // reported to Crashlytics.
        if (unit != null && measurement != null)
        {
            BaseRecyclerAdapter<MeasurementEntry, EntryVH> adapter =
                    new MeasurementEntryAdapter(unit);

            adapter.setItems(measurement.getMeasurementEntries());
            RecyclerViewUtils.setup(rvMeasurementList, adapter);
        } else Crashlytics.logException(new Exception("Data is null"));


    }
}
