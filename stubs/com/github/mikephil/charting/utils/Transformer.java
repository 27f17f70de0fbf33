// Stand-in for com.github.mikephil.charting.utils.Transformer (MPAndroidChart): turns values
// (x, y) into pixels of the content rectangle, and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        // A zero range counts as 1 here, while MPAndroidChart sets that scale to zero.
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Replaces each (x, y) pair of values in pts with its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft()
                    + (pts[i] - mXMin) / mXRange * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom()
                    - (pts[i + 1] - mYMin) / mYRange * mViewPortHandler.contentHeight();
        }
    }

    /** The value at pixel (x, y). */
    public MPPointF getValuesByTouchPoint(float x, float y) {
        // MPAndroidChart returns MPPointD here and also undoes zoom and pan.
        float vx = mXMin + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth()
                * mXRange;
        float vy = mYMin + (mViewPortHandler.contentBottom() - y)
                / mViewPortHandler.contentHeight() * mYRange;
        return new MPPointF(vx, vy);
    }
}
