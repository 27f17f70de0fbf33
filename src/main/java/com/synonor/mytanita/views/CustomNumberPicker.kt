package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The NumberPicker of the value picker dialog (value_picker's number_picker).
 */
class CustomNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs)
