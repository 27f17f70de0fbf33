/*
 * Connects a BodyPartVH to its row layout by looking up the required name and value text views,
 * and clears both again on unbind.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class BodyPartVH_ViewBinding implements Unbinder {
    private BodyPartVH target;

    public BodyPartVH_ViewBinding(BodyPartVH target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    }

    @Override
    public void unbind() {
        BodyPartVH target = this.target;
        // Unbinding a second time throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvValue = null;
    }
}
