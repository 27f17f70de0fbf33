/*
 * Renders one measurement entry row: an icon chosen by the indicator's abbreviation, with a tinted
 * logo as fallback; the indicator's localized name; the value formatted for a weight unit; and a
 * container shown only for entries with body parts. The weight unit is fixed for each holder at
 * construction, and MeasurementEntryVH_ViewBinding assigns the view fields.
 */
package com.synonor.mytanita.scenes.measurementdetails.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.MeasurementEntry;

public class MeasurementEntryVH extends BaseViewHolder<MeasurementEntry> {

    private Context context;
    /**
     * Every entry bound by this holder is formatted with this one unit.
     */
    private WeightUnit weightUnit;

    ImageView ivIndicatorImage;
    TextView tvIndicatorName;
    TextView tvIndicatorValue;
    View iconContainer;

    public MeasurementEntryVH(View view, WeightUnit weightUnit) {
        super(view);
        context = view.getContext();
        this.weightUnit = weightUnit;
    }

    @Override
    public void bind(MeasurementEntry item) {
        StaticIndicator indicator = item.getIndicator();
        int imageId = ViewUtils.getDrawableId(context, "single_measurement_" + indicator.getAbbrv());
        // A zero id is taken as no matching drawable for the built name, so the logo branch runs.
        if (imageId == 0) {
            // no icon for this indicator, fall back to a tinted logo
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_logo_black);
            // SRC_IN keeps the logo's shape but paints it entirely in light gray.
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context,
                    R.color.colorLightGray), PorterDuff.Mode.SRC_IN));
            ivIndicatorImage.setImageDrawable(drawable);
        } else {
            ivIndicatorImage.setImageResource(imageId);
        }
        tvIndicatorName.setText(indicator.getName(context));
        tvIndicatorValue.setText(ViewUtils.formatValue(context, item.getValue(), indicator, weightUnit));
        // GONE rather than INVISIBLE, so rows without body parts give up the container's space.
        iconContainer.setVisibility(item.hasBodyParts() ? View.VISIBLE : View.GONE);
    }

}
