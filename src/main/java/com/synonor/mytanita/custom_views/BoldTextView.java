/*
 * Text view that always shows the app's regular typeface in bold. Each of its three constructors
 * applies the typeface after the superclass has read the XML attributes, so it overrides any
 * typeface set in a layout.
 */
package com.synonor.mytanita.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.synonor.mytanita.util.TextUtil;

public class BoldTextView extends AppCompatTextView {


    public BoldTextView(Context context) {
        super(context);
        applyBoldTypeface();
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldTypeface();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBoldTypeface();
    }


    /**
     * Applies the app typeface in bold style.
     */
    public void applyBoldTypeface() {
        Typeface tf = TextUtil.Companion.getRegularTypeface(getContext());
        // Passing BOLD lets Android synthesize a bold style when the regular face has none.
        setTypeface(tf, Typeface.BOLD);

    }
}
