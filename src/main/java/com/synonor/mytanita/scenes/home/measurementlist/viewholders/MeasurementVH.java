/*
 * Binds one measurement row: a title made from a fixed string and the measurement number, a
 * formatted date, and a month header that is shown only when the item asks for it.
 */
package com.synonor.mytanita.scenes.home.measurementlist.viewholders;

import android.view.View;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.Measurement;

public class MeasurementVH extends BaseViewHolder<Measurement> {

    private String title;

    TextView tvMonthSeparator;

    TextView tvName;

    TextView tvDate;

    public MeasurementVH(final View itemView) {
        super(itemView);
        // Read once per holder, so bind does not look up the string for every row.
        this.title = itemView.getContext().getString(R.string.title_activity_single_measurement);
    }

    @Override
    public void bind(Measurement item) {
        final String name = title + " " + item.getNumber();
        tvName.setText(name);
        // The time is appended to the date pattern unless the item was measured on the activity
        // monitor, giving dd.MM.yyyy HH:mm versus plain dd.MM.yyyy.
        final String hourSuffix = !item.measuredOnActivityMonitor() ? " HH:mm" : "";
        String date = ViewUtils.formatDate(item.getDatetime(),"dd.MM.yyyy"+hourSuffix);
        tvDate.setText(date);
        if (item.isShowMonth()) {
            String month = ViewUtils.formatDate(item.getDatetime(), "MMM yyyy");
            tvMonthSeparator.setText(month);
            tvMonthSeparator.setVisibility(View.VISIBLE);
        } else {
            tvMonthSeparator.setVisibility(View.GONE);
        }
    }
}
