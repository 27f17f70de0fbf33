/*
 * Connects a JudgementFragment to its layout. The constructor looks up the title view and the
 * close icon, requiring both, and attaches a CloseClickListener2 to the icon; unbind drops those
 * references and the listener.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class JudgementFragment_ViewBinding implements Unbinder {
    private JudgementFragment fragment;

    private View closeView;

    public JudgementFragment_ViewBinding(final JudgementFragment fragment, View source) {
        this.fragment = fragment;

        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener2(this, fragment));
    }

    @Override
    public void unbind() {
        JudgementFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.tvTitle = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
