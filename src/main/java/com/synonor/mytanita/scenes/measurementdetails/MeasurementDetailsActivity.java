/*
 * Shows one measurement, looked up by the id extra, as two lists. The first is a header list built
 * from its date and, when known, its scale; the second holds its sorted entries, drawn in the
 * profile's weight unit. If no measurement is found, the screen shows a toast and closes at once.
 * The delete button asks for confirmation, removes the measurement, sets a result code the caller
 * can check and closes the screen.
 */
package com.synonor.mytanita.scenes.measurementdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.UserProfile;
import com.synonor.mytanita.scenes.measurementdetails.model.MeasurementDetailItem;
import com.synonor.mytanita.scenes.measurementdetails.viewholders.MeasurementDetailVH;
import com.synonor.mytanita.scenes.measurementdetails.viewholders.MeasurementEntryVH;

import java.util.ArrayList;
import java.util.List;

/**
 * One measurement of the older database (extra "measurementId"): its date and scale, and its
 * entries in the profile's weight unit. Deleting it (after a confirmation) deletes it as the
 * measurement list does and ends the screen with result code 10.
 */
public class MeasurementDetailsActivity extends BaseActivity {

    /**
     * Set just before closing after a delete, so the caller can tell a delete apart from a plain
     * back press.
     */
    public static final int RESULT_DELETED = 10;

    /**
     * Set in onCreate. deleteMeasurement relies on it being non-null, which holds because the
     * delete listener is only attached after the null check.
     */
    private Measurement measurement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_measurement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycle data = AppContainer.getActivityLifecycle();
        // A missing extra is passed to the lookup as -1.
        measurement = data.findById(Measurement.class, getIntent().getIntExtra("measurementId", -1));
        // Wired before the null check so the back button works on every path.
        findViewById(R.id.btnBack).setOnClickListener(view -> closeScreen());
        if (measurement == null) {
            showToast(getString(R.string.graph_no_data));
            closeScreen();
            return;
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.title_activity_single_measurement) + " " + measurement.getNumber());
        // deleteMeasurement is handed to the dialog as its action, so nothing is deleted without
        // going through the confirmation.
        findViewById(R.id.btnDelete).setOnClickListener(view -> DialogHelper.showTwoButtonDialog(this,
                getString(R.string.manual_measurement_delete_measurement_confirmation),
                getString(R.string.alert_dialog_no), getString(R.string.alert_dialog_yes), this::deleteMeasurement));

        List<MeasurementDetailItem> details = new ArrayList<>();
        // The icon and label are passed as names for later lookup; the date is shown as
        // day.month.year with 24-hour time.
        details.add(new MeasurementDetailItem("date", "measurement_details_date",
                ViewUtils.formatDate(measurement.getDatetime(), "dd.MM.yyyy HH:mm")));
        StaticDevice device = measurement.getAvailableDevice();
        // The scale row appears only when the measurement knows its device.
        if (device != null) {
            details.add(new MeasurementDetailItem("device", "measurement_details_device", getString(device.getDeviceNameRes())));
        }
        DetailAdapter detailAdapter = new DetailAdapter();
        RecyclerViewUtils.setup(findViewById(R.id.rvDetails), detailAdapter);
        detailAdapter.setItems(details);

        UserProfile profile = measurement.getUserProfile();
        // Without a profile, the kilogram identifier is used.
        WeightUnit weightUnit = WeightUnit.Companion.byIdentifier(profile != null ? profile.getWeightUnit() : "kg");
        EntryAdapter entryAdapter = new EntryAdapter(weightUnit);
        RecyclerViewUtils.setup(findViewById(R.id.rvEntries), entryAdapter);
        entryAdapter.setItems(measurement.getSortedEntries());
    }

    private void deleteMeasurement() {
        ActivityLifecycle data = AppContainer.getActivityLifecycle();
        // as the measurement list deletes: the server's copy is marked, a local one goes
        if (measurement.getServerId() > 0) {
            data.deleteFromServer(measurement);
        } else {
            data.getMeasurementManager().deleteLocal(measurement);
        }
        // The result must be set before closing for the caller to receive it.
        setResult(RESULT_DELETED);
        closeScreen();
    }

    private static class DetailAdapter extends BaseRecyclerAdapter<MeasurementDetailItem, MeasurementDetailVH> {
        @Override
        public MeasurementDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MeasurementDetailVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_measurement_detail, parent, false));
        }
    }

    /**
     * Holds the unit once and passes it to every entry view holder, so all rows show the same
     * unit.
     */
    private static class EntryAdapter extends BaseRecyclerAdapter<com.synonor.mytanita.models.MeasurementEntry, MeasurementEntryVH> {
        private final WeightUnit weightUnit;

        EntryAdapter(WeightUnit weightUnit) {
            this.weightUnit = weightUnit;
        }

        @Override
        public MeasurementEntryVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MeasurementEntryVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_measurement_entry, parent, false), weightUnit);
        }
    }
}
