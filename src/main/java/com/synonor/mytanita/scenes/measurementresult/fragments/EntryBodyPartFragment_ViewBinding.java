/*
 * Connects EntryBodyPartFragment to its layout by assigning the indicator name and the two footer
 * views to its fields, and clears them on unbind. The per-part hexagons are not bound here; the
 * fragment finds them itself by resource name.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synonor.mytanita.R;

public class EntryBodyPartFragment_ViewBinding implements Unbinder
{
    private EntryBodyPartFragment fragment;

    public EntryBodyPartFragment_ViewBinding(EntryBodyPartFragment target, View source)
    {
        this.fragment = target;

        target.tvIndicatorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvIndicatorName, "field 'tvIndicatorName'", TextView.class);
        target.footer = butterknife.internal.Utils.findRequiredView(source, R.id.footer, "field 'footer'");
        target.footerShadow = butterknife.internal.Utils.findRequiredView(source, R.id.footerShadow, "field 'footerShadow'");
    }

    @Override
    public void unbind()
    {
        EntryBodyPartFragment target = fragment;

        // A second unbind throws because the fragment reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.tvIndicatorName = null;
        target.footer = null;
        target.footerShadow = null;
    }
}
