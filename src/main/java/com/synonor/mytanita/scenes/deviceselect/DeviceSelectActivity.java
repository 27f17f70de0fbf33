/*
 * Builds a device picker in code: onCreate passes the supported-device list to populateDevices,
 * which appends one clickable row and one separator per device to llDeviceContainer. Each row
 * stores its device id as its view tag and shares this activity as click listener, so onClick
 * reads the tag back and passes it on as an intent extra. llDeviceContainer must already be bound
 * when populateDevices runs, because every row is added to it.
 */
package com.synonor.mytanita.scenes.deviceselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.common.views.SeparatorView;
import com.synonor.mytanita.scenes.newmeasurement.NewMeasurementActivity;

import java.util.List;

/**
 * Lists every device from StaticDevice.getSupportedDevicesAsList() as a tappable row; tapping a row opens
 * NewMeasurementActivity for that device.
 */
public class DeviceSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by DeviceSelectActivity_ViewBinding; the outer container that receives every row and
     * every separator.
     */
    LinearLayout llDeviceContainer;

    public void onBack() {
        onBackPressed();
    }

    /**
     * With an empty list nothing is added, and the container keeps only the children its layout
     * already holds.
     */
    private void populateDevices(List<StaticDevice> availableDevices) {
        // Both colors are resolved once here and reused for every row.
        int primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int separatorLineColor = ContextCompat.getColor(this, R.color.device_separator_line);

        for(StaticDevice staticDevice : availableDevices) {
            LinearLayout deviceContainer = new LinearLayout(this);
            // Height 0 with weight 1 gives every row an equal share of the container's leftover
            // height when the container stacks vertically; with three devices each row gets a
            // third of what the separators leave.
            deviceContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            deviceContainer.setOrientation(LinearLayout.HORIZONTAL);
            deviceContainer.setGravity(Gravity.CENTER_VERTICAL);
            // onClick casts this tag back to Integer, so it must stay the boxed int id.
            deviceContainer.setTag(staticDevice.getId());
            llDeviceContainer.addView(deviceContainer);
            deviceContainer.setOnClickListener(this);

            ImageView deviceIcon = new ImageView(this, null);
            // The icon and the info column split the row width 4 to 5, so the icon gets 4/9 and
            // the text column 5/9.
            deviceIcon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4));
            // The drawable name comes from the lowercased abbreviation, so an abbreviation "AB"
            // looks up add_new_device_ab.
            deviceIcon.setImageResource(ViewUtils.getResourceId(this, "add_new_device_" + staticDevice.getAbbrv().toLowerCase()));
            deviceContainer.addView(deviceIcon);

            LinearLayout deviceInfoContainer = new LinearLayout(this);
            deviceInfoContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5));
            deviceInfoContainer.setOrientation(LinearLayout.VERTICAL);
            deviceInfoContainer.setGravity(Gravity.CENTER_VERTICAL);
            deviceContainer.addView(deviceInfoContainer);

            ImageView bluetoothLogoImage = new ImageView(this);
            bluetoothLogoImage.setImageResource(R.drawable.bluetooth_logo_name);
            // These sizes are raw pixels, not dp, so the logo's physical size changes with screen
            // density.
            bluetoothLogoImage.setLayoutParams(new LinearLayout.LayoutParams(150, 37));
            deviceInfoContainer.addView(bluetoothLogoImage);

            TextView deviceTitle = new TextView(this, null);
            deviceTitle.setText(staticDevice.getDeviceNameRes());
            deviceTitle.setTextColor(primaryColor);
            // Text sizes use sp, so they scale with the user's font size setting.
            deviceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
            deviceInfoContainer.addView(deviceTitle);

            TextView deviceDescription = new TextView(this, null);
            deviceDescription.setTextColor(primaryColor);
            deviceDescription.setText(staticDevice.getDeviceType().getLocalizedName(this));
            deviceDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            deviceInfoContainer.addView(deviceDescription);

            SeparatorView separatorLine = new SeparatorView(this, separatorLineColor);
            // Added to the outer container rather than the row, so a separator follows every row,
            // the last one included.
            llDeviceContainer.addView(separatorLine);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_add_new_device;
    }

    @Override public void onClick(View v) {
        int deviceId = (Integer) v.getTag();
        Intent newMeasurementIntent = new Intent(this, NewMeasurementActivity.class);
        // NewMeasurementActivity must read the same "availableDeviceId" key to receive the chosen
        // device.
        newMeasurementIntent.putExtra("availableDeviceId", deviceId);
        startActivity(newMeasurementIntent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        populateDevices(StaticDevice.Companion.getSupportedDevicesAsList());
    }
}
