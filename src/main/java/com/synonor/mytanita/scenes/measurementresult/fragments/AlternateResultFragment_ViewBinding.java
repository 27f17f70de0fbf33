/*
 * Connects AlternateResultFragment to its layout by looking up the list view by id and assigning
 * it to the fragment's field. unbind detaches it again.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.synonor.mytanita.R;

public class AlternateResultFragment_ViewBinding implements Unbinder
{
    private AlternateResultFragment fragment;

    public AlternateResultFragment_ViewBinding(AlternateResultFragment target, View source)
    {
        this.fragment = target;

        target.rvMeasurementList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvMeasurementList,
                "field 'rvMeasurementList'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        AlternateResultFragment target = fragment;

        // unbind works only once; a second call throws because the first call cleared the fragment
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.rvMeasurementList = null;
    }
}
