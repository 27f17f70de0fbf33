/*
 * Fills the holder's view fields by looking up their ids in the given root view, and nulls them
 * again on unbind.
 */
package com.synonor.mytanita.scenes.valuepicker.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class ValuePickerVH_ViewBinding implements Unbinder {
    private ValuePickerVH target;

    public ValuePickerVH_ViewBinding(ValuePickerVH target, View source) {
        this.target = target;

        // Fails at bind time if the id is absent or the view has another type; the quoted field
        // name goes into that error.
        target.ivActiveIcon = Utils.findRequiredViewAsType(source, R.id.ivActiveIcon, "field 'ivActiveIcon'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        ValuePickerVH target = this.target;
        // Target was nulled by the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to its views.
        target.ivActiveIcon = null;
        target.tvLabel = null;
    }
}
