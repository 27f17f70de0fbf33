/*
 * Plays a frame-by-frame check animation and then opens the home screen. onCreate collects the
 * frame drawable ids from the finish_animation array and gives them to a FinishAnimator with a
 * start delay of 500 and a frame rate of 60. The animator reports back through setCheckImage and
 * the completion and skip callbacks, which lead to navigateToHome. Back press and a resume after
 * the start stop the animator instead of leaving.
 */
package com.synonor.mytanita.scenes.measurementfinish;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.custom_views.FinishAnimator;
import com.synonor.mytanita.scenes.home.HomeActivity;

public class MeasurementFinishActivity extends BaseActivity implements FinishAnimator.AnimationListener {

    private FinishAnimator animator;

    ImageView ivCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedArray array = getResources().obtainTypedArray(R.array.finish_animation);
        int length = array.length();
        int[] resourceIds = new int[length];
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference yields 0.
            resourceIds[i] = array.getResourceId(i, 0);
        }
        // The TypedArray must not be read after recycle, so the ids are copied out first.
        array.recycle();
        animator = new FinishAnimator(resourceIds, this);
        animator.setStartDelay(500L);
        animator.setFrameRate(60);
    }

    @Override
    protected void onDestroy() {
        animator.stop();
        animator = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume after the animator has started, e.g. on returning to this screen, stops it
        // rather than starting it a second time.
        if (animator.isStarted()) {
            animator.stop();
        } else {
            animator.start();
        }
    }

    @Override
    public void onAnimationComplete() {
        // A completion that arrives while the activity is already finishing does not launch home
        // again.
        if (!isFinishing()) {
            navigateToHome();
        }
    }

    @Override
    public void onAnimationSkipped() {
        navigateToHome();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen; it only stops the animator.
        animator.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finished_measurement;
    }

    @Override
    public void setCheckImage(int resId) {
        if (ivCheck != null) {
            try {
                // recycle the old bitmap if it exists: each frame is decoded for this view alone,
                // so no image that the resources cache hands to other views is recycled
                Drawable drawable = ivCheck.getDrawable();
                if (drawable != null) {
                    ((BitmapDrawable) drawable).getBitmap().recycle();
                }
                ivCheck.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
            } catch (Exception e) {
                Crashlytics.logException(e);
                animator.stop();
            }
        } else {
            // With ivCheck cleared by unbind there is no view to draw into, so the animation is
            // stopped.
            animator.stop();
        }
    }

    public void navigateToHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it, this one included, are
        // cleared instead of a new home being stacked on top.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);

        closeScreen();
    }

}
