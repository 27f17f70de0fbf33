// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
// (MPAndroidChart): what a line renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();

    /** Turns values measured on the given y axis into pixels. */
    Transformer getTransformer(YAxis.AxisDependency axis);
}
