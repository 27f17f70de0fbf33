/*
 * Connects ManualMeasurementFragment's list, action label and action button to views found by id
 * in an inflated layout, and detaches them again. The constructor fills the fragment's fields and
 * gives btnAction a click listener that holds both this binding and the fragment. unbind may run
 * once: it nulls the fields and removes the listener so the button no longer refers to the
 * fragment.
 */
package com.synonor.mytanita.scenes.newmeasurement.manual;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class ManualMeasurementFragment_ViewBinding implements Unbinder {
    private ManualMeasurementFragment target;
    private View actionButtonView;

    public ManualMeasurementFragment_ViewBinding(ManualMeasurementFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has the wrong
        // type. The quoted text names the field in that error.
        target.rvMeasurementList = Utils.findRequiredViewAsType(source, R.id.rvMeasurementList, "field 'rvMeasurementList'", RecyclerView.class);

        target.tvAction = Utils.findRequiredViewAsType(source, R.id.bottomActionButton, "field 'tvAction'", TextView.class);
        actionButtonView = Utils.findRequiredView(source, R.id.btnAction, "method 'onViewClicked'");
        actionButtonView.setOnClickListener(new ActionButtonClickListener(this, target));
    }

    @Override
    public void unbind() {
        ManualMeasurementFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMeasurementList = null;
        target.tvAction = null;

        // Removing the listener releases the listener's references to this binding and the
        // fragment.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
    }
}
