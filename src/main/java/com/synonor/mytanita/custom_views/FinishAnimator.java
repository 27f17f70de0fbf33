/*
 * Walks an array of drawable ids through listener.setCheckImage, one frame per callback posted on
 * the main looper. start posts the first step after startDelay. Each step shows a frame and posts
 * the next, and the step after the last frame clears started and reports completion. stop cancels
 * pending steps and reports a skip only while started is true, so a finished animation is not
 * reported a second time.
 */
package com.synonor.mytanita.custom_views;

import android.os.Handler;
import android.os.Looper;

/**
 * Plays frames (drawable ids) through its listener at a frame rate after a start delay. It tells
 * the listener when the last frame was shown, or that the animation was skipped when stopped
 * before that.
 */
public class FinishAnimator {

    public interface AnimationListener {
        void onAnimationComplete();

        void onAnimationSkipped();

        void setCheckImage(int resId);
    }

    private final int[] frames;
    private final AnimationListener listener;
    /**
     * Bound to the main looper, so frames and the completion callback run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startDelay;
    private int frameRate = 30;
    private int frame;
    private boolean started;

    public FinishAnimator(int[] frames, AnimationListener listener) {
        this.frames = frames;
        this.listener = listener;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        frame = 0;
        handler.postDelayed(this::nextFrame, startDelay);
    }

    /**
     * Stops a running animation, which counts as skipped; does nothing otherwise.
     */
    public void stop() {
        if (started) {
            started = false;
            // Passing null removes every pending post on this handler, which belongs to this
            // animator alone.
            handler.removeCallbacksAndMessages(null);
            listener.onAnimationSkipped();
        }
    }

    private void nextFrame() {
        if (!started) {
            return;
        }
        // With an empty frames array the first step lands in the else branch and completes at
        // once.
        if (frame < frames.length) {
            listener.setCheckImage(frames[frame++]);
            // Integer milliseconds, read on every step: the default 30 gives 1000 / 30 = 33 ms per
            // frame. frameRate must be above zero.
            handler.postDelayed(this::nextFrame, 1000L / frameRate);
        } else {
            // Cleared before the callback, so isStarted reads false inside it and a later stop
            // reports nothing.
            started = false;
            listener.onAnimationComplete();
        }
    }
}
