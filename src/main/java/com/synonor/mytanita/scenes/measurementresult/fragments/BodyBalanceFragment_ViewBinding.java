/*
 * Connects BodyBalanceFragment to its layout by assigning the title and the two needle views to
 * the fragment's fields. It also attaches a click listener, built from this binding and the
 * fragment, to the close icon. unbind undoes all of this.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synonor.mytanita.R;

public class BodyBalanceFragment_ViewBinding implements Unbinder
{
    private BodyBalanceFragment fragment;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View closeButton;

    public BodyBalanceFragment_ViewBinding(final BodyBalanceFragment target, View source)
    {
        this.fragment = target;

        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.armsNeedle = butterknife.internal.Utils.findRequiredView(source, R.id.body_balance_arms_needle, "field 'armsNeedle'");
        target.legsNeedle = butterknife.internal.Utils.findRequiredView(source, R.id.body_balance_legs_needle, "field 'legsNeedle'");

        closeButton = butterknife.internal.Utils.findRequiredView(source, R.id.ivClose,
                "method 'close'");
        closeButton.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind()
    {
        BodyBalanceFragment target = fragment;

        // A second unbind throws, because the first one cleared the fragment reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.tvTitle = null;
        target.armsNeedle = null;
        target.legsNeedle = null;

        // Removing the listener stops the close icon from reaching the fragment after its views
        // are released.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
