/*
 * Shows a list of devices through an MVP presenter. onCreate builds a DevicesAdapter with this
 * activity as its action listener, attaches it to the RecyclerView with a divider, and asks the
 * presenter to load devices. The presenter answers with showDevices or showEmptyState, which
 * switch between the list and the empty text. Row actions go back to the presenter through
 * notifyAction, while startPairing opens the pairing screen and confirmDeleteDevice asks for
 * confirmation first.
 */
package com.synonor.mytanita.scenes.home.more.items.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.BaseMvpActivity;
import com.synonor.mytanita.base.listeners.DeviceActionListener;
import com.synonor.mytanita.common.enums.CrudAction;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Analytics;
import com.synonor.mytanita.common.helpers.DialogHelper;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Device;
import com.synonor.mytanita.ui.activities.DevicePairingActivity;
import com.synonor.mytanita.ui.activities.DevicePairingActivityKtKt;
import com.synonor.mytanita.scenes.home.more.adapters.DevicesAdapter;

import java.util.List;

public class DevicesActivity extends BaseMvpActivity<DevicesView, DevicesPresenter> implements DevicesView, DeviceActionListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices;
    }

    TextView tvEmptyListText;

    RecyclerView rvDevices;

    private DevicesAdapter devicesAdapter;

    /**
     * The binding class wires the ivBack view's click to this method.
     */
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter needs its listener before rows exist, so that row actions reach
        // notifyAction.
        devicesAdapter = new DevicesAdapter();
        devicesAdapter.setListener(this);
        RecyclerViewUtils.setupWithDivider(rvDevices, devicesAdapter, R.drawable.measurement_details_list_divider);
        // Loading is requested last, after the adapter is attached, so results passed to
        // showDevices have a list to land in.
        presenter.loadDevices();
    }

    @Override
    public void showEmptyState() {
        rvDevices.setVisibility(View.GONE);
        tvEmptyListText.setVisibility(View.VISIBLE);
    }

    @Override
    public DevicesPresenter createPresenter(ActivityLifecycle lifecycle, AppComponent applicationComponent) {
        return new DevicesPresenter(lifecycle, applicationComponent);
    }

    @Override
    public void showDevices(List<Device> devices) {
        // The adapter is filled before the list is made visible, and the empty text is hidden in
        // the same step.
        devicesAdapter.setDevices(devices);

        tvEmptyListText.setVisibility(View.GONE);
        rvDevices.setVisibility(View.VISIBLE);
    }

    @Override
    public void startPairing(int devicePosition, int availableDeviceId) {
        Analytics.getInstance().logEvent("Direct pairing request");
        Intent intent = new Intent(this, DevicePairingActivity.class);
        // The "id" extra carries the list position, not a device id; the available-device id goes
        // under its own key.
        intent.putExtra("id", devicePosition);
        intent.putExtra(DevicePairingActivityKtKt.AVAILABLE_DEVICE_ID, availableDeviceId);
        startActivity(intent);
    }

    @Override
    public void confirmDeleteDevice(Device device) {
        // The dialog's negative button reads "no" and its positive button "yes"; the chosen device
        // is handed to DeleteDeviceListener with this activity.
        DialogHelper.showConfirmDialog(this, getString(R.string.device_delete_device_confirmation),
                    getString(R.string.alert_dialog_no), getString(R.string.alert_dialog_yes),
                    new DeleteDeviceListener(this, device));
    }

    @Override
    public void notifyAction(int position, CrudAction crudAction) {
        // The position and action are passed on unchanged; the presenter decides what they do.
        presenter.onDeviceAction(position, crudAction);
    }
}
