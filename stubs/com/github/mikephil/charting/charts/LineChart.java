// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart; in the library it
// extends BarLineChartBase, whose members are here): a line chart drawn plainly on a Canvas:
// no-data text, grid and axis lines, limit lines, the data through its LineChartRenderer, axis
// labels through the axes' formatters, and the marker over the highlighted value. A tap
// highlights the value nearest to it (tapping it again clears the highlight); dragging and zooming
// are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart implements LineDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected LineChartRenderer mRenderer;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private float mMinOffset = 15.f;
    // made in init(), which the Chart constructor calls before these fields' initializers run
    private Paint mGridBackgroundPaint;
    private Paint mBorderPaint;
    private Paint mAxisLinePaint;
    private Paint mLimitLinePaint;
    private Paint mLabelPaint;
    private float mTouchDownX;
    private float mTouchDownY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mBorderPaint = new Paint();
        mAxisLinePaint = new Paint();
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    /** The least space (dp) kept between the content and the view's edges. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    /**
     * Only each LineDataSet's own min and max are refreshed in this stub. MPAndroidChart's version
     * also recomputes the axes and the offsets; here those are redone on every draw and every tap
     * instead.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set instanceof com.github.mikephil.charting.data.LineDataSet) {
                ((com.github.mikephil.charting.data.LineDataSet) set).calcMinMax();
            }
        }
    }

    /** Recomputes the axis ranges and labels, the content rectangle and the transformers. */
    protected void calcMinMaxAndOffsets() {
        // Room is kept only for axis labels and the extra offsets. MPAndroidChart's offset
        // calculation also makes room for the legend, which this stub never does.
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(minOf(YAxis.AxisDependency.LEFT), maxOf(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(minOf(YAxis.AxisDependency.RIGHT),
                maxOf(YAxis.AxisDependency.RIGHT));
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();

        float offsetLeft = 0f;
        float offsetRight = 0f;
        float offsetTop = 0f;
        float offsetBottom = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            offsetLeft += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            offsetRight += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * 2f;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float height = mLabelPaint.getTextSize() + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetTop += height;
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetBottom += height;
            }
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, offsetLeft + getExtraLeftOffset()),
                Math.max(minOffset, offsetTop + getExtraTopOffset()),
                Math.max(minOffset, offsetRight + getExtraRightOffset()),
                Math.max(minOffset, offsetBottom + getExtraBottomOffset()));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    private float minOf(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? mData.getYMin() : min;
    }

    private float maxOf(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? mData.getYMax() : max;
    }

    private float maxLabelWidth(YAxis axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    /**
     * Only the two Y axes' limit lines are drawn in this stub. Limit lines added to the X axis are
     * kept in its list but never drawn, whereas MPAndroidChart draws them as vertical lines across
     * the content.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() <= 0) {
            drawNoData(canvas);
            return;
        }
        calcMinMaxAndOffsets();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawGridAndAxisLines(canvas);
        mRenderer.drawData(canvas);
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        mRenderer.drawExtras(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawValues(canvas);
        drawXAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft);
        drawYAxisLabels(canvas, mAxisRight);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawGridAndAxisLines(Canvas c) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisLinePaint.setColor(mXAxis.getGridColor());
                for (float value : mXAxis.mEntries) {
                    float[] pt = new float[] {value, 0f};
                    mLeftAxisTransformer.pointValuesToPixel(pt);
                    c.drawLine(pt[0], top, pt[0], bottom, mAxisLinePaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE
                        ? bottom : top;
                c.drawLine(left, y, right, y, mAxisLinePaint);
            }
        }
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mAxisLinePaint.setColor(axis.getGridColor());
                for (float value : axis.mEntries) {
                    float[] pt = new float[] {0f, value};
                    getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
                    c.drawLine(left, pt[1], right, pt[1], mAxisLinePaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mAxisLinePaint.setColor(axis.getAxisLineColor());
                float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
                c.drawLine(x, top, x, bottom, mAxisLinePaint);
            }
        }
    }

    private void drawLimitLines(Canvas c, YAxis axis) {
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float[] pt = new float[] {0f, l.getLimit()};
            getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            Path path = new Path();
            path.moveTo(mViewPortHandler.contentLeft(), pt[1]);
            path.lineTo(mViewPortHandler.contentRight(), pt[1]);
            c.drawPath(path, mLimitLinePaint);
            mLimitLinePaint.setPathEffect(null);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTextSize(l.getTextSize());
                LimitLine.LimitLabelPosition pos = l.getLabelPosition();
                boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
                mLimitLinePaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = right ? mViewPortHandler.contentRight() - l.getXOffset()
                        : mViewPortHandler.contentLeft() + l.getXOffset();
                float y = top ? pt[1] - l.getYOffset() - l.getLineWidth()
                        : pt[1] + l.getYOffset() + l.getLineWidth() + l.getTextSize();
                c.drawText(label, x, y, mLimitLinePaint);
            }
        }
    }

    private void drawXAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float y;
        if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            y = pos == XAxis.XAxisPosition.BOTTOM
                    ? mViewPortHandler.contentBottom() + mXAxis.getYOffset()
                    + mLabelPaint.getTextSize()
                    : mViewPortHandler.contentBottom() - mXAxis.getYOffset();
        } else {
            y = pos == XAxis.XAxisPosition.TOP_INSIDE
                    ? mViewPortHandler.contentTop() + mXAxis.getYOffset()
                    + mLabelPaint.getTextSize()
                    : mViewPortHandler.contentTop() - mXAxis.getYOffset();
        }
        int count = mXAxis.mEntries.length;
        for (int i = 0; i < count; i++) {
            float[] pt = new float[] {mXAxis.mEntries[i], 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) {
                continue;
            }
            float width = mLabelPaint.measureText(label);
            float x = pt[0] - width / 2f;
            // With first/last clipping avoided, this stub pulls every label inside the content
            // edges. MPAndroidChart moves only the first and the last label, by half its width,
            // and only when that label would run past the chart's edge.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(x, mViewPortHandler.contentLeft());
                x = Math.min(x, mViewPortHandler.contentRight() - width);
            }
            mLabelPaint.setTextAlign(Paint.Align.LEFT);
            c.drawText(label, x, y, mLabelPaint);
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float x;
        if (left) {
            mLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = inside ? mViewPortHandler.contentLeft() + axis.getXOffset()
                    : mViewPortHandler.contentLeft() - axis.getXOffset();
        } else {
            mLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = inside ? mViewPortHandler.contentRight() - axis.getXOffset()
                    : mViewPortHandler.contentRight() + axis.getXOffset();
        }
        for (int i = 0; i < axis.mEntries.length; i++) {
            float[] pt = new float[] {0f, axis.mEntries[i]};
            getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
            String label = axis.getFormattedLabel(i);
            if (label != null) {
                c.drawText(label, x, pt[1] + mLabelPaint.getTextSize() / 2.5f + axis.getYOffset(),
                        mLabelPaint);
            }
        }
    }

    /**
     * This stub places the marker by running the entry's own x and y through the transformer.
     * MPAndroidChart instead uses the draw position stored in the highlight.
     */
    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        float[] pt = new float[] {e.getX(), e.getY()};
        getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency())
                .pointValuesToPixel(pt);
        return pt;
    }

    /**
     * The highlight for a tap at pixel (x, y): the entry of a highlight-enabled data set whose x is
     * nearest in pixels (of those, the nearest in y), or null when there is none.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() <= 0) {
            return null;
        }
        calcMinMaxAndOffsets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pt = new float[] {e.getX(), e.getY()};
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                float dx = Math.abs(pt[0] - x);
                float dy = Math.abs(pt[1] - y);
                // MPAndroidChart drops candidates farther than the chart's maximum highlight
                // distance. This stub has no such limit, so any short tap picks some entry
                // whenever a visible, highlight-enabled set holds one, however far away the tap
                // is.
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                    best.setDraw(pt[0], pt[1]);
                }
            }
        }
        return best;
    }

    /** A tap highlights the nearest value; a tap on the highlighted one clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null || mData == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mTouchDownX) <= slop
                        && Math.abs(event.getY() - mTouchDownY) <= slop) {
                    if (isHighlightPerTapEnabled()) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h == null || (valuesToHighlight()
                                && h.equalTo(mIndicesToHighlight[0]))) {
                            highlightValue(null, true);
                        } else {
                            highlightValue(h, true);
                        }
                    }
                    performClick();
                }
                return true;
            // Every event other than a short tap is consumed and ignored. So dragging, flinging
            // and double-tap zoom never move the chart here, whatever the drag and scale settings
            // say, unlike MPAndroidChart's touch listener.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
