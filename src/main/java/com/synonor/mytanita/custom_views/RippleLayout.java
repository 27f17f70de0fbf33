/*
 * FrameLayout that reads ripple settings (scale, duration, interval, alpha, color and a background
 * resource) from XML attributes. It registers layout, layout-change, window-focus and attach
 * listeners on the root view, each given this layout. The animator and start-time maps and the
 * AnimatorSet are static; each new instance replaces both maps, so every instance shares the ones
 * the latest instance created.
 */
package com.synonor.mytanita.custom_views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.synonor.mytanita.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RippleLayout extends FrameLayout {

    public static HashMap<Integer, ObjectAnimator> rippleAnimators;
    public static HashMap<Integer, Long> rippleStartTimes;

    protected float rippleScale = 1.5f;
    protected int rippleDuration = 500;
    protected int rippleInterval = 1500;
    protected float rippleAlpha = .3f;
    int rippleColor = Color.rgb(200, 200, 200);

    protected Context context;
    protected List<ImageView> rippleViews;
    int backgroundResId;
    FrameLayout rootLayout = this;
    FrameLayout overlayLayout = null;
    boolean animating = false;
    boolean autoStart = true;

    public static AnimatorSet animatorSet;

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rippleAnimators = new HashMap<>();
        rippleStartTimes = new HashMap<>();
        this.context = context;
        rippleViews = new ArrayList<>();
        // Attributes are read by position in the rippleLayoutOptions styleable. Defaults match the
        // field initializers, except that the color falls back to gray; a missing background gives
        // 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.rippleLayoutOptions, 0, 0);
        rippleScale = typedArray.getFloat(4, 1.5f);
        rippleDuration = typedArray.getInteger(0, 500);
        rippleInterval = typedArray.getInteger(1, 1500);
        rippleAlpha = typedArray.getFloat(5, .3f);
        rippleColor = typedArray.getColor(3, Color.GRAY);
        backgroundResId = typedArray.getResourceId(2, 0);
        typedArray.recycle();
        // layoutListener and resources are field initializers. They run right after super() and
        // before the rest of this body, so they are already set here even though they appear
        // below.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        getRootView().addOnLayoutChangeListener(new RippleLayoutChangeListener(this));
        getRootView().getViewTreeObserver().addOnWindowFocusChangeListener(new RippleWindowFocusListener(this));
        getRootView().addOnAttachStateChangeListener(new RippleAttachStateListener(this));
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new RippleGlobalLayoutListener(this);

    private Resources resources = getResources();

    public int getStatusBarHeight() {
        // Looks up the platform's status bar height dimension by name and returns 0 when no such
        // id is found.
        int result = 0;
        int resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
