// Stand-in for com.github.mikephil.charting.components.IMarker (MPAndroidChart): what the chart
// draws over a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** The offset of the marker's top left corner from the point it marks. */
    MPPointF getOffset();

    /** The offset to use when the marker is drawn at (posX, posY), e.g. kept inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called before each draw with the value the marker is drawn for. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
