/*
 * Gathers the view, resource and formatting helpers of the older screens. Most methods are aliases
 * that end in one helper of UnitsUtil, FormatterUtil, ResourcesHelper or TextUtil, so a change
 * there shows up under every old name. Only the string id lookup, keyboard hiding, checked state
 * and full-screen flags are done here on the platform's own APIs.
 */
package com.synonor.mytanita.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.synonor.mytanita.common.enums.LengthUnit;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.util.FormatterUtil;
import com.synonor.mytanita.util.ResourcesHelper;
import com.synonor.mytanita.util.TextUtil;
import com.synonor.mytanita.util.UnitsUtil;
import com.synonor.mytanita.util.converters.LengthConverter;

/**
 * View helpers of the older screens, under the names they call; where the main version does the
 * same job (UnitsUtil, FormatterUtil, ResourcesHelper, TextUtil) they hand over to it.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    // region Resources by name (0 or "" when there is none)

    public static int getDrawableId(Context context, String name) {
        return UnitsUtil.Companion.getDrawableResourceId(context, name);
    }

    /**
     * The next three names lead to getDrawableId, so getResourceId also looks only for drawables.
     */
    public static int getDrawableResId(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static int getDrawableIdByName(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static int getResourceId(Context context, String name) {
        return getDrawableId(context, name);
    }

    /**
     * Looks the name up as a view id, unlike getDrawableId.
     */
    public static int getIdByName(Context context, String name) {
        return UnitsUtil.Companion.getViewId(context, name);
    }

    public static int getViewId(Context context, String name) {
        return getIdByName(context, name);
    }

    public static int getColorIdByName(Context context, String name) {
        return UnitsUtil.Companion.getColorId(context, name);
    }

    public static int getStringResourceId(Context context, String name) {
        // Asks the platform for a "string" resource of this package by name, which gives 0 when
        // there is none.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * Gives the text itself, while getStringResourceId above gives only its id.
     */
    public static String getStringByName(Context context, String name) {
        return ResourcesHelper.getLocalizedString(context, name);
    }

    public static String getStringResource(Context context, String name) {
        return getStringByName(context, name);
    }

    public static Typeface getBoldTypeface(Context context) {
        return TextUtil.Companion.getBoldTypeface(context);
    }

    public static int getStatusBarHeight(Context context) {
        return UnitsUtil.Companion.getStatusBarHeight(context);
    }

    // endregion

    // region Formatting

    public static String formatValue(Context context, Double value, StaticIndicator indicator, WeightUnit unit) {
        // Shows the unit by default; the five-argument form lets the caller leave it out.
        return formatValue(context, value, indicator, unit, true);
    }

    /**
     * The value in the indicator's precision; masses in the given weight unit.
     */
    public static String formatValue(Context context, Double value, StaticIndicator indicator, WeightUnit unit, boolean showUnit) {
        return UnitsUtil.Companion.getFormattedEntryValue(context, value, indicator, unit, showUnit);
    }

    /**
     * Needs no indicator or unit: the value is formatted with exactly the given decimals.
     */
    public static String formatValue(Double value, int decimals) {
        return FormatterUtil.formatWithPrecision(value, decimals);
    }

    /**
     * These names from here down only lead to formatValue, with the same defaults.
     */
    public static String formatMeasurement(Context context, Double value, StaticIndicator indicator, WeightUnit unit) {
        return formatValue(context, value, indicator, unit);
    }

    public static String formatMeasurementValue(Context context, Double value, StaticIndicator indicator, WeightUnit unit, boolean showUnit) {
        return formatValue(context, value, indicator, unit, showUnit);
    }

    public static String formatValueWithUnit(Context context, Double value, StaticIndicator indicator, WeightUnit unit, boolean showUnit) {
        return formatValue(context, value, indicator, unit, showUnit);
    }

    public static String formatEntryValue(Context context, MeasurementEntry entry, WeightUnit unit) {
        // Takes the value and the indicator from the entry, so only the weight unit comes from the
        // caller.
        return formatValue(context, entry.getValue(), entry.getIndicator(), unit);
    }

    /**
     * A time in seconds, in the given pattern.
     */
    public static String formatDate(long seconds, String pattern) {
        return UnitsUtil.Companion.getFormattedDateFromTimestamp(seconds, pattern);
    }

    /**
     * That many non-breaking spaces.
     */
    public static String createSpacing(int count) {
        // Useful for padding text where plain spaces would collapse or wrap.
        return UnitsUtil.Companion.generateSpaces(count);
    }

    /**
     * Full years since a birthday given in seconds.
     */
    public static int calculateAge(long birthday) {
        // Uses the same seconds as formatDate, not milliseconds.
        return UnitsUtil.Companion.getAge(birthday);
    }

    // endregion

    // region Views

    public static String formatLength(Context context, LengthConverter length, LengthUnit unit) {
        // Puts the length into text in the given unit, as LengthConverter holds it.
        return UnitsUtil.Companion.getLengthConverterTextValue(context, length, unit);
    }

    public static void hideKeyboard(View view) {
        // A null view does nothing; otherwise the keyboard is hidden for the view's window token,
        // with flags 0.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Enables or disables the view and dims it while disabled.
     */
    public static void setEnabled(View view, boolean enabled) {
        UnitsUtil.Companion.setViewEnabledState(view, enabled);
    }

    /**
     * Checks or unchecks the button without its animation.
     */
    public static void setChecked(CompoundButton button, boolean checked) {
        button.setChecked(checked);
        // Without this call, the button would animate from its old state to the new one.
        button.jumpDrawablesToCurrentState();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Asks whether the package is on the device, by its package name.
        return UnitsUtil.Companion.isAppInstalled(context, packageName);
    }

    /**
     * The screen goes full screen for an intro, and back with exitIntroMode.
     */
    public static void enterIntroMode(Activity activity) {
        // Only a window flag: the screen keeps its layout, and exitIntroMode clears the same flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitIntroMode(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // endregion
}
