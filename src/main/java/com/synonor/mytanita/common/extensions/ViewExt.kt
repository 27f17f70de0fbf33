/*
 * Adds small view helpers for visibility, inflation, Glide image loading, keyboard detection and
 * display, typeface switching, partial text styling and drawable tinting. Each call acts only on
 * its receiver and arguments, reading resources or window metrics through the given or owning
 * context.
 */
package com.synonor.mytanita.common.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.synonor.mytanita.R

import kotlin.math.roundToInt

import timber.log.Timber

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Passing the parent with attachToRoot false applies its layout params but leaves adding the view
 * to the caller.
 */
fun ViewGroup.inflateView(@LayoutRes itemLayoutRes: Int): View {
    return LayoutInflater.from(context).inflate(itemLayoutRes, this, false)
}

fun ImageView.setImageWithURL(path: String?) {
    Glide.with(this)
        .load("$path")
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Glide ties the request to this view and cross-fades the loaded image in.
 */
fun ImageView.setImageWithURI(uri: Uri?) {
    Glide.with(this)
        .load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun Activity.getRootView(): View {
    return this.window.decorView.findViewById(android.R.id.content)
}

/**
 * Scales by display density, so at density 2.0, 50 dp becomes 100 px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

/**
 * Get activity's visibility of the keyboard
 *
 * @return Boolean true when keyboard is open, false otherwise
 */
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(r)
    // The visible frame shrinks when the soft keyboard covers the window, so the root height minus
    // the frame height approximates the keyboard height.
    val heightDiff: Int = this.getRootView().height - r.height()
    // Differences up to 50 dp count as closed; at density 2.0 a 2000 px root over a 1200 px frame
    // gives 800 > 100, so the keyboard counts as open.
    return heightDiff > convertDpToPx(50F).roundToInt()
}

/**
 * Get activity's visibility of the keyboard
 *
 * @return Boolean true when keyboard is closed, false otherwise
 */
fun Activity.isKeyboardClosed(): Boolean {
    return !this.isKeyboardOpen()
}

/**
 * Show the soft input in an Edittext.
 */
fun EditText.showKeyboard(){
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setBoldFontStyle() {
    // Keeps the current typeface family and only requests the bold style.
    setTypeface(typeface, Typeface.BOLD);
}

fun TextView.setNormalFontSytle(){
    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
}

fun TextView.changeColorAndSizePartOfText(textString: String, textToModify: String) {
    try {
        val spannableString = SpannableString(textString)
        // Only the first occurrence is styled; a missing textToModify gives index -1, the span
        // call throws, and the catch shows the text unstyled.
        val greyStartIndex = textString.indexOf(textToModify)
        val greyEndIndex = greyStartIndex + textToModify.length
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.greyTextColor2)),
            greyStartIndex,
            greyEndIndex,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Text before the match is forced black; text after it keeps the view's default color.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.black)),
            0, greyStartIndex,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The matched part is shown at 80 percent of the base text size.
        spannableString.setSpan(
            RelativeSizeSpan(0.8F),
            greyStartIndex,
            greyEndIndex,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setText(spannableString)
    } catch (ex: Exception) {
        Timber.e(ex)
        this.setText(textString)
    }
}

fun Drawable.tintWithColor(context: Context, @ColorRes color: Int) {
    // Tints the wrapped drawable with the color resolved from the resource id.
    val wrapDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, color))
}
