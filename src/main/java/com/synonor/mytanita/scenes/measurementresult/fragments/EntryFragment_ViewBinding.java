/*
 * Connects EntryFragment to its layout by assigning each of its six view fields, including the
 * AnimatedHexagon, from the matching id, and clears them all on unbind. findRequiredViewAsType
 * fails when the layout lacks an id or the view found has a different type.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synonor.mytanita.R;
import com.synonor.mytanita.custom_views.AnimatedHexagon;

public class EntryFragment_ViewBinding implements Unbinder
{
    private EntryFragment fragment;

    public EntryFragment_ViewBinding(EntryFragment target, View source)
    {
        this.fragment = target;

        target.tvValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.tvUnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvIndicatorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIndicatorName, "field 'tvIndicatorName'", TextView.class);
        target.ivHexagon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivHexagon, "field 'ivHexagon'", ImageView.class);
        target.ivRecommendation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivRecommendation, "field 'ivRecommendation'", ImageView.class);
        target.animHexagon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.animHexagon, "field 'animHexagon'", AnimatedHexagon.class);
    }

    @Override
    public void unbind()
    {
        EntryFragment target = fragment;

        // Only the first unbind succeeds; later calls throw because the fragment reference has
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        // Clearing the fields releases the views that the fragment would otherwise keep after its
        // view is destroyed.
        target.tvValue = null;
        target.tvUnit = null;
        target.tvIndicatorName = null;
        target.ivHexagon = null;
        target.ivRecommendation = null;
        target.animHexagon = null;
    }
}
