/*
 * Connects IndicatorFragment to its layout by assigning the indicator image view, and clears it on
 * unbind.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.synonor.mytanita.R;

public class IndicatorFragment_ViewBinding implements Unbinder
{
    private IndicatorFragment fragment;

    public IndicatorFragment_ViewBinding(IndicatorFragment target, View source)
    {
        this.fragment = target;

        target.ivIndicatorImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivIndicatorImage, "field 'ivIndicatorImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        IndicatorFragment target = fragment;

        // A second unbind throws because the fragment reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.ivIndicatorImage = null;
    }
}
