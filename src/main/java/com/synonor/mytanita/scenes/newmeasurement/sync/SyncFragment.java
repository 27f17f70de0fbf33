package com.synonor.mytanita.scenes.newmeasurement.sync;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.ui.activities.DevicePairingActivity;
import com.synonor.mytanita.ui.activities.DevicePairingActivityKtKt;

/**
 * Sync tab for one device. It shows the device image and starts pairing only once coarse location
 * access is granted.
 */
public class SyncFragment extends MvpFragment<SyncView, SyncPresenter> implements SyncView {

    ImageView ivDeviceImage;

    TextView tvBtnTitle;

    private boolean permissionRequested = false;

    public static SyncFragment newInstance(StaticDevice device) {
        Bundle args = new Bundle();

        SyncFragment fragment = new SyncFragment();
        // Only the id goes into the arguments. onViewCreated turns it back into a StaticDevice.
        args.putInt("id", device.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SyncPresenter createPresenter() {
        return new SyncPresenter(AppContainer.getDataManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_measurement_sync;
    }

    /**
     * On view initialized get {@link StaticDevice} provided in arguments as id primitive
     * and pass it to presenter
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        StaticDevice device = null;
        if (arguments != null) {
            device = getDeviceFromArguments(arguments);
        }

        // When arguments or the device are missing, the presenter gets no device. The screen stays
        // open and only a report is logged.
        if (device != null) {
            presenter.setDevice(device);
        } else {
            Crashlytics.logException(new Exception("Device is null"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On request permission result check if request was for coarse location and
     * if permission was granted start pairing
     * @param requestCode request code identifying what was asked for
     * @param permissions list of permissions we requested
     * @param grantResults list of user response
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // coarse location request code
            case 14: {
                // Cleared first so pairing can be tried again after either answer.
                permissionRequested = false;
                // An empty result array counts as denied. 0 is PackageManager.PERMISSION_GRANTED.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    presenter.startPairing();
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Set device image
     * @param imageName device image name
     */
    @Override
    public void setDeviceImage(String imageName) {
        int id = ViewUtils.getDrawableId(getContext(), imageName);
        // Ids of 0 or below are skipped and the current image stays.
        if (id > 0) {
            ivDeviceImage.setImageResource(id);
        }
    }

    /**
     * Show "Sync" text above button
     */
    @Override
    public void showSyncTitle() {
        tvBtnTitle.setText(R.string.start_measurement_tabs_sync);
    }

    /**
     * Pass the selected device id to the presenter if it exists
     * @param deviceId device id
     */
    public void onDeviceSelected(int deviceId) {
        if (presenter != null) {
            presenter.onDeviceSelected(deviceId);
        }
    }

    /**
     * Start pairing if {@link SyncFragment#permissionRequested} is false and the coarse
     * location permission is granted, otherwise ask for it or explain that it is denied
     */
    public void onPairingClicked() {
        // permissionRequested blocks further taps once a request starts. Only
        // onRequestPermissionsResult clears it.
        if (permissionRequested || isBusy) {
            return;
        }

        if (getActivity().checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.startPairing();
        } else {
            // Runtime permission requests exist only from Android M on. Below that a missing
            // permission cannot be asked for, so only the denial dialog is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionRequested = true;
                showPermissionRequestDialog();
            } else {
                showPermissionDeniedDialog();
            }
        }

    }

    public StaticDevice getDeviceFromArguments(Bundle arguments) {
        // An absent "id" reads as 0.
        int deviceId = arguments.getInt("id");
        return StaticDevice.Companion.getDeviceById(deviceId);
    }

    @Override
    public void startPairingActivity(int deviceId, int availableDeviceId) {
        Intent intent = new Intent(getContext(), DevicePairingActivity.class);
        intent.putExtra("id", deviceId);
        intent.putExtra(DevicePairingActivityKtKt.AVAILABLE_DEVICE_ID, availableDeviceId);
        startActivity(intent);
    }

    public void showPermissionRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(getString(R.string.tab_sync_permission_request_title));
        builder.setMessage(getString(R.string.tab_sync_permission_request_test));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(dialog -> requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        14)

        );

        builder.show();
    }

    public void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(getString(R.string.tab_sync_permission_denied_title));
        builder.setMessage(getString(R.string.tab_sync_permission_denied_text));
        builder.setPositiveButton(android.R.string.ok, null);

        builder.show();
    }
}
