/*
 * Draws a ring image centred in the view with a pie-shaped progress sweep that starts at 12
 * o'clock. On each frame the ring is painted into an off-screen mask bitmap, the unfinished wedge
 * is erased there, the finished wedge is tinted if a color is set, and the mask is copied to the
 * screen. phase is the completed fraction from 0 to 1, and setPhase and animatePhase change it and
 * trigger a redraw. onSizeChanged rescales the ring to fit and rebuilds the mask at the view's
 * size.
 */
package com.synonor.mytanita.custom_views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;

public class AnimatedHexagon extends View {
    private int ringWidth, ringHeight;
    private Bitmap ringBitmap;

    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    private Paint bitmapPaint, clearPaint, maskPaint;
    /**
     * Null means no tint. Otherwise the value is passed to ContextCompat.getColor, so it is used
     * as a color resource id.
     */
    private Integer hexagonColor = null;
    private float phase = 0;

    private ObjectAnimator phaseAnimator;
    /**
     * Bounds need the laid-out size, so they are computed on the first draw and then kept.
     */
    private boolean initialized = false;
    private RectF bounds = new RectF();

    @Override
    public boolean isInEditMode() {
        return true;
    }
    public AnimatedHexagon(Context context) {
        super(context);
        bitmapPaint = new Paint();
        initBitmaps();
    }

    /**
     * Produces a square whose side is the smaller view dimension, centred in the view. E.g. a
     * 300x400 view gives centre (150,200), radius 150 and bounds (0,50)-(300,350).
     */
    private void updateBounds() {
        int width = getWidth();
        int height = getHeight();

        float diameter = getDiameter();
        int centerX = width/2, centerY = height/2;
        float radius = diameter / 2f;
        bounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    protected void initBitmaps(){
        ringBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.result_measurement_hexagon_ring);
        ringWidth = ringBitmap.getWidth();
        ringHeight = ringBitmap.getHeight();

        // The mask matches the ring's size until onSizeChanged replaces it with one the size of
        // the view.
        maskBitmap = Bitmap.createBitmap(ringBitmap.getWidth(), ringBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        clearPaint = new Paint();
        clearPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskPaint = new Paint();
        // DST_OVER paints the ring only behind existing mask pixels, so an already tinted wedge
        // stays on top and only clear areas receive the ring.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // Starts at 60 percent progress until setPhase or animatePhase changes it.
        phase = 0.6f;
    }
    public float getDiameter(){
        return Math.min(getWidth(), getHeight());
    }
    public float getPhase(){
        return phase;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (!initialized) {
            initialized = true;
            updateBounds();
        }

        // Draw the ring behind the current mask content.
        float xPos = (canvas.getWidth() - ringBitmap.getWidth()) / 2f;
        float yPos = (canvas.getHeight() - ringBitmap.getHeight()) / 2f;
        maskCanvas.drawBitmap(ringBitmap, xPos, yPos, maskPaint);

        // Draw the progress.
        drawProgress(canvas);

        // Finally draw the mask onto the canvas.
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        ringWidth = ringBitmap.getWidth();
        ringHeight = ringBitmap.getHeight();
        super.onSizeChanged(w, h, oldw, oldh);

        // derive a missing dimension from the 260:357 aspect ratio
        if(w == 0 && h > 0){
            // E.g. w 0 and h 357 give w 260. The next branch does the reverse, so h 0 and w 520
            // give h 714.
            w = h * 260 / 357;
        }
        if(h == 0 && w > 0){
            h = w * 357 / 260;
        }

        float ratioW = (float) ringWidth / (float) w;
        float ratioH = (float) ringHeight / (float) h;

        // Dividing both sides by the larger ratio keeps the aspect ratio and fits the view. E.g. a
        // 400x300 ring in a 200x300 view has ratioW 2 and ratioH 1, so it becomes 200x150.
        if(ringWidth > w || ringHeight > h) {
            if (ratioW > ratioH) {
                ringBitmap = Bitmap.createScaledBitmap(ringBitmap, (int) (ringWidth / ratioW), (int) (ringHeight / ratioW), true);
            } else {
                ringBitmap = Bitmap.createScaledBitmap(ringBitmap, (int) (ringWidth / ratioH), (int) (ringHeight / ratioH), true);
            }
        } else {
            // ring fits: keep its current size
            ringBitmap = Bitmap.createScaledBitmap(ringBitmap, ringWidth, ringHeight, true);
        }

        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
    }

    public void setHexagonColor(int color){
        hexagonColor = color;
        invalidate();
    }

    public void setPhase(float phase){
        this.phase = phase;
        invalidate();
    }

    public AnimatedHexagon(Context context, AttributeSet attrs, Integer color) {
        super(context, attrs);
        bitmapPaint = new Paint();
        hexagonColor = color;
        initBitmaps();
    }


    public AnimatedHexagon(Context context, int color) {
        super(context);
        hexagonColor = color;
        bitmapPaint = new Paint();
        initBitmaps();
    }

    public AnimatedHexagon(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint();
        initBitmaps();
    }

    public void animatePhase(float value){
        phase = 0;
        // The property name maps to setPhase, so every animation frame invalidates the view. Each
        // run restarts at 0 and lasts 1500 ms.
        phaseAnimator = ObjectAnimator.ofFloat(this, "phase", phase, value).setDuration(1500);
        phaseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        phaseAnimator.start();
    }

    private void drawProgress(Canvas canvas) {
        // Draw the mask.
        float angle = (1 - phase) * 360;
        // angle is the unfinished sweep. E.g. phase 0.6 gives 144, so the clear arc runs from 126
        // to 270 degrees, and the tint arc starts at -90 and sweeps 216, meeting it at 126.
        maskCanvas.drawArc(bounds, (270 - angle) % 360, angle, true, clearPaint);

        if (hexagonColor != null){
            Paint p = new Paint();
            p.setColor(ContextCompat.getColor(getContext(), hexagonColor));
            // SRC_IN tints only pixels the mask already holds, so the color follows the ring's
            // shape.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            maskCanvas.drawArc(bounds, -90f, 360 - angle, true, p);
        }
    }

}
