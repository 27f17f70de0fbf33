/*
 * Connects a RecommendationFragment to its layout. The constructor looks up the title text and the
 * recommendations list, each required and of the stated type, and registers a
 * RecommendationCloseListener on the close icon. unbind clears both fields and the listener.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class RecommendationFragment_ViewBinding implements Unbinder {
    private RecommendationFragment fragment;

    private View closeView;

    public RecommendationFragment_ViewBinding(final RecommendationFragment fragment, View source) {
        this.fragment = fragment;

        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        fragment.rvRecommendations = Utils.findRequiredViewAsType(source, R.id.rvRecommendations, "field 'rvRecommendations'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
        closeView = view;
        view.setOnClickListener(new RecommendationCloseListener(this, fragment));
    }

    @Override
    public void unbind() {
        RecommendationFragment fragment = this.fragment;
        // Unbind works once; calling it again throws because the fragment reference is already
        // cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.tvTitle = null;
        fragment.rvRecommendations = null;

        // Removing the listener lets the icon drop its reference to it.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
