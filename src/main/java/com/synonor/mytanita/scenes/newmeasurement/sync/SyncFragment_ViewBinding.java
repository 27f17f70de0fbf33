/*
 * Connects SyncFragment's device image and button title to views found by id in an inflated
 * layout, and undoes that in unbind. The device image is both a field and the click target, and
 * its listener holds this binding and the fragment. unbind may run once: it clears both fields and
 * removes that listener.
 */
package com.synonor.mytanita.scenes.newmeasurement.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class SyncFragment_ViewBinding implements Unbinder {
    private SyncFragment target;
    private View clickableView;

    public SyncFragment_ViewBinding(SyncFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler, so the quoted description
        // names both.
        view = Utils.findRequiredView(source, R.id.ivDeviceImage, "field 'ivDeviceImage' and method 'onPairingClicked'");
        target.ivDeviceImage = Utils.castView(view, R.id.ivDeviceImage, "field 'ivDeviceImage'", ImageView.class);
        // The same view is kept as clickableView so that unbind can detach its listener after the
        // fragment's field has been nulled.
        clickableView = view;
        view.setOnClickListener(new DeviceImageClickListener(this, target));
        target.tvBtnTitle = Utils.findRequiredViewAsType(source, R.id.tvBtnTitle, "field 'tvBtnTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SyncFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeviceImage = null;
        target.tvBtnTitle = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
