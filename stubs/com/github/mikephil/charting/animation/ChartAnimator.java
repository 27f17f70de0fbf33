// Stand-in for com.github.mikephil.charting.animation.ChartAnimator (MPAndroidChart): this chart
// does not animate, so both phases stay at 1 (everything drawn).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public ChartAnimator() {
    }

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
