/*
 * Connects an EntryVH to its row layout. The constructor looks up the icon, name, value, chevron
 * and body part list, each required and, except the chevron, cast to its view type. unbind clears
 * all five and throws if called again.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class EntryVH_ViewBinding implements Unbinder {
    private EntryVH target;

    public EntryVH_ViewBinding(EntryVH target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        // The chevron is bound as a plain View because the holder only changes its visibility.
        target.ivChevron = Utils.findRequiredView(source, R.id.ivChevron, "field 'ivChevron'");
        target.rvBodyPartList = Utils.findRequiredViewAsType(source, R.id.rvBodyPartList, "field 'rvBodyPartList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EntryVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvValue = null;
        target.ivChevron = null;
        target.rvBodyPartList = null;
    }
}
