// Stand-in for com.github.mikephil.charting.renderer.LineChartRenderer (MPAndroidChart): draws
// the data sets of a line chart plainly: the area below each line (fill drawable or color), the
// line between the points (straight, stepped or cubic), circles on the points, value labels and
// the highlight line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        // Every data set's highlight lines use this fixed 0.5 dp width and no dash, whereas
        // MPAndroidChart takes the width and dash effect from each data set.
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
    }

    /** The pixel positions of a data set's entries, as x0, y0, x1, y1, ... */
    protected float[] pixelsOf(ILineDataSet dataSet) {
        // Every entry is placed, even those outside the visible x range. Only phaseY animates the
        // points, whereas MPAndroidChart limits the work to the visible entries and also applies
        // phaseX.
        float[] pts = new float[dataSet.getEntryCount() * 2];
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        trans.pointValuesToPixel(pts);
        return pts;
    }

    /**
     * Paths are drawn straight onto the given canvas, whereas MPAndroidChart's renderer first
     * draws into a bitmap it keeps and then copies that to the canvas.
     */
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = pixelsOf(dataSet);
        Path line = linePath(dataSet, pts);
        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            Path fill = new Path(line);
            // The fill always closes down to the bottom of the content area, whereas
            // MPAndroidChart closes it at the height the data set's fill formatter gives.
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            drawFilledPath(c, fill, dataSet);
        }
        if (dataSet.getLineWidth() > 0f && pts.length >= 4) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
            mRenderPaint.setColor(dataSet.getColor());
            mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
            c.drawPath(line, mRenderPaint);
            mRenderPaint.setPathEffect(null);
        }
    }

    private Path linePath(ILineDataSet dataSet, float[] pts) {
        Path path = new Path();
        if (pts.length < 2) {
            return path;
        }
        path.moveTo(pts[0], pts[1]);
        LineDataSet.Mode mode = dataSet.getMode();
        int n = pts.length / 2;
        for (int i = 1; i < n; i++) {
            float prevX = pts[2 * i - 2];
            float prevY = pts[2 * i - 1];
            float x = pts[2 * i];
            float y = pts[2 * i + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float intensity = dataSet.getCubicIntensity();
                float prevPrevX = pts[2 * Math.max(i - 2, 0)];
                float prevPrevY = pts[2 * Math.max(i - 2, 0) + 1];
                float nextX = pts[2 * Math.min(i + 1, n - 1)];
                float nextY = pts[2 * Math.min(i + 1, n - 1) + 1];
                path.cubicTo(prevX + (x - prevPrevX) * intensity,
                        prevY + (y - prevPrevY) * intensity,
                        x - (nextX - prevX) * intensity,
                        y - (nextY - prevY) * intensity, x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (x - prevX) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    protected void drawFilledPath(Canvas c, Path filledPath, ILineDataSet dataSet) {
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(filledPath);
            drawable.setBounds((int) mViewPortHandler.contentLeft(),
                    (int) mViewPortHandler.contentTop(), (int) mViewPortHandler.contentRight(),
                    (int) mViewPortHandler.contentBottom());
            drawable.setAlpha(dataSet.getFillAlpha());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            int color = (dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(color);
            c.drawPath(filledPath, mRenderPaint);
        }
    }

    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float[] pts = pixelsOf(set);
            // Without circles the label sits a fixed 5 dp above the point, whereas MPAndroidChart
            // uses half of 1.75 times the circle radius.
            float valOffset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f
                    : Utils.convertDpToPixel(5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                if (!mViewPortHandler.isInBounds(x, y)) {
                    continue;
                }
                Entry e = set.getEntryForIndex(i);
                // A data set with no formatter gets its plain y here, whereas in MPAndroidChart a
                // data set without one falls back to a default value formatter.
                String text = formatter != null ? formatter.getPointLabel(e)
                        : String.valueOf(e.getY());
                if (text != null && !text.isEmpty()) {
                    c.drawText(text, x, y - valOffset, mValuePaint);
                }
            }
        }
    }

    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius
                    && holeRadius > 0f;
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            float[] pts = pixelsOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                if (!mViewPortHandler.isInBounds(x, y)) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(x, y, radius, mRenderPaint);
                if (drawHole) {
                    c.drawCircle(x, y, holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    /** Draws the highlight lines through each highlighted value and records where it is. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            float[] pt = new float[] {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0],
                        mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(),
                        pt[1], mHighlightPaint);
            }
        }
    }
}
