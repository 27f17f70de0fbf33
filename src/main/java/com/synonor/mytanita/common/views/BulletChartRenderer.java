/*
 * Draws the points of a line chart as a bitmap instead of circles. drawCircles hands over to the
 * normal renderer while there is no data or no bullet image; otherwise it draws the image at each
 * point that lies inside the viewport.
 */
package com.synonor.mytanita.common.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * A line chart renderer that draws a bullet image, centred, on each point of the data sets that
 * draw circles, in place of the circles.
 */
public class BulletChartRenderer extends LineChartRenderer {

    private final Bitmap bullet;

    public BulletChartRenderer(LineChart chart, Bitmap bullet) {
        // Uses the chart's own animator and viewport handler, so the bullets follow the chart's
        // animation and zoom.
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
        this.bullet = bullet;
    }

    @Override
    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        // With no data or no bitmap, the library's circles are drawn as usual.
        if (lineData == null || bullet == null) {
            super.drawCircles(c);
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            // Hidden sets, sets with circles turned off and empty sets get nothing drawn.
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            // The pixel positions come in x,y pairs, so entry i is at index 2i and 2i+1.
            float[] pts = pixelsOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                // Points outside the viewport are skipped, so a zoomed chart draws no bullets past
                // its edges.
                if (mViewPortHandler.isInBounds(x, y)) {
                    // Centred on the point: a 20x20 bullet at (100, 50) is drawn from (90, 40).
                    c.drawBitmap(bullet, x - bullet.getWidth() / 2f, y - bullet.getHeight() / 2f, null);
                }
            }
        }
    }
}
