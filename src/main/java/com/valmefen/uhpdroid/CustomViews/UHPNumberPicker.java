/*
 * Number picker whose editable input text is shown at 17 sp. Each addView overload shown passes
 * the child to NumberPicker first and then resizes it only if it is an EditText. Other child views
 * are left as they are.
 */
package com.valmefen.uhpdroid.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

@SuppressWarnings("UnusedDeclaration")
public class UHPNumberPicker extends NumberPicker {

    public UHPNumberPicker(Context context) {
        super(context);
    }
    /**
     * Scaled pixels, so the size follows the user's font scale setting.
     */
    private void setEditTextSize(View view) {
        if(view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        setEditTextSize(child);
    }

    public UHPNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UHPNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size is applied after super.addView, once the child has been added.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setEditTextSize(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setEditTextSize(child);
    }


}
