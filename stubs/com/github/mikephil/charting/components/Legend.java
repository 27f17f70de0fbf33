// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart): this plain chart
// draws no legend, but keeps whether one is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * MPAndroidChart's Legend sets its text size and its x and y offsets in this constructor; this
     * stub sets none of them.
     */
    public Legend() {
    }
}
