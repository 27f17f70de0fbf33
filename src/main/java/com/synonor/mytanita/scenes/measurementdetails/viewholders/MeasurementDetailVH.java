/*
 * Fills one detail row from a MeasurementDetailItem: an icon drawable and a label string are both
 * resolved by name at bind time, and the value text is shown as given.
 * MeasurementDetailVH_ViewBinding must assign the view fields before bind runs.
 */
package com.synonor.mytanita.scenes.measurementdetails.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.measurementdetails.model.MeasurementDetailItem;

public class MeasurementDetailVH extends BaseViewHolder<MeasurementDetailItem> {

    private Context context;

    ImageView ivImage;
    TextView tvName;
    TextView tvValue;

    public MeasurementDetailVH(View view) {
        super(view);
        context = view.getContext();
    }

    @Override
    public void bind(MeasurementDetailItem item) {
        // The drawable name is the item's icon name with a fixed prefix, e.g. abc gives
        // single_measurement_abc.
        ivImage.setImageResource(ViewUtils.getDrawableId(context, "single_measurement_" + item.getIconName()));
        tvName.setText(ViewUtils.getStringByName(context, item.getNameKey()));
        tvValue.setText(item.getValue());
    }

}
