/*
 * Connects a RecommendationVH to its row layout. The container is the rlContainer view, and the
 * icon, condition and range views are looked up as required views of their types; unbind clears
 * all four fields.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class RecommendationVH_ViewBinding implements Unbinder {
    private RecommendationVH target;

    public RecommendationVH_ViewBinding(RecommendationVH target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.rlContainer, "field 'container'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendationVH target = this.target;
        // Unbind works once; a second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.ivIcon = null;
        target.tvCondition = null;
        target.tvRange = null;
    }
}
