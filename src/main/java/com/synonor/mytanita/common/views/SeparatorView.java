/*
 * A plain View whose background colour fills it, with LinearLayout params of full parent width and
 * a fixed height of one pixel, not dp.
 */
package com.synonor.mytanita.common.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A one-pixel line of the given colour across its container.
 */
public class SeparatorView extends View {

    public SeparatorView(Context context, int color) {
        super(context);
        setBackgroundColor(color);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
}
