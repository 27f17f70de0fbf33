/*
 * Shows one picker row: an icon visible only while the item is active, plus the item's label text.
 * The two view fields stay null until ValuePickerVH_ViewBinding assigns them.
 */
package com.synonor.mytanita.scenes.valuepicker.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.scenes.valuepicker.models.ValuePickerItem;

public class ValuePickerVH extends BaseViewHolder<ValuePickerItem> {
    ImageView ivActiveIcon;
    TextView tvLabel;

    public ValuePickerVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ValuePickerItem data) {
        // GONE rather than INVISIBLE, so an inactive row gives up the icon's space.
        ivActiveIcon.setVisibility(data.isActive() ? View.VISIBLE : View.GONE);
        tvLabel.setText(data.getLabel());
    }
}
