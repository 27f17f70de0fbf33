/*
 * Forwards a tap on this share button, after the debouncing base class has filtered rapid repeats,
 * to the activity's shared onClick, which tells buttons apart by the view.
 */
package com.synonor.mytanita.scenes.measurementresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The WhatsApp share button of the result screen.
 */
class ShareWhatsAppClickListener extends DebouncingOnClickListener {

    private final MeasurementResultActivity target;

    ShareWhatsAppClickListener(MeasurementResultActivity_ViewBinding binding, MeasurementResultActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
