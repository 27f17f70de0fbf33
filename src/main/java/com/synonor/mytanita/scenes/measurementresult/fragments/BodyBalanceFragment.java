/*
 * Shows body balance as two gauge needles, one for the arms and one for the legs, each turned
 * toward the side with the larger value. onViewCreated collects the four limb values from the body
 * parts passed to newInstance and turns each left/right pair into an angle. setNeedleAngle then
 * animates the rotation of each needle view and keeps the animator so that onDestroyView can
 * cancel it.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.fragments.BaseFragment;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;

import java.util.ArrayList;
import java.util.List;

public class BodyBalanceFragment extends BaseFragment
{
    /**
     * Largest needle rotation in degrees, in either direction. The ratio formula and the clamp in
     * setNeedleAngle both scale to it.
     */
    private final float maxAngle = 135;
    private List<ObjectAnimator> animators;
    private List<MeasurementEntryBodyPart> bodyParts;

    TextView tvTitle;

    View armsNeedle;

    View legsNeedle;

    public static BodyBalanceFragment newInstance(List<MeasurementEntryBodyPart> bodyParts)
    {
        BodyBalanceFragment bodyBalanceFragment = new BodyBalanceFragment();
        // The body parts are kept only in this field and not in the arguments, so a re-created
        // fragment has none and closes itself.
        bodyBalanceFragment.bodyParts = bodyParts;

        return bodyBalanceFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.results_measurement_body_balance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (bodyParts == null)
        {
            close();
            return;
        }

        tvTitle.setText(R.string.body_balance);

        animators = new ArrayList<>();

        float leftArm = 0;
        float rightArm = 0;

        float leftLeg = 0;
        float rightLeg = 0;

        // A later part of the same kind overwrites an earlier one. Parts other than the four limbs
        // are ignored, and a limb with no part stays 0.
        for (MeasurementEntryBodyPart measurementEntryBodyPart : bodyParts)
        {
            switch (measurementEntryBodyPart.getBodyPart())
            {
                case LEFT_ARM:
                    leftArm = (float) measurementEntryBodyPart.getValue();
                    break;
                case RIGHT_ARM:
                    rightArm = (float) measurementEntryBodyPart.getValue();
                    break;
                case LEFT_LEG:
                    leftLeg = (float) measurementEntryBodyPart.getValue();
                    break;
                case RIGHT_LEG:
                    rightLeg = (float) measurementEntryBodyPart.getValue();
                    break;
            }
        }

        // Needle deflection scales with the relative right/left difference; both sides zero give 0
        float armsDegrees = rightArm + leftArm == 0 ? 0 : maxAngle * ((rightArm - leftArm) / (rightArm + leftArm));
        // As with the arms, right 3.2 and left 2.8 give 135 * 0.4 / 6.0 = 9 degrees, while right 0
        // and left 10 give -135.
        float legsDegrees = rightLeg + leftLeg == 0 ? 0 : maxAngle * ((rightLeg - leftLeg) / (rightLeg + leftLeg));

        setNeedleAngle(armsNeedle, armsDegrees);
        setNeedleAngle(legsNeedle, legsDegrees);
    }

    public void close()
    {
        // Leaves the screen through the host activity's back handling, which needs the fragment to
        // be attached to an activity.
        this.getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView()
    {
        if (animators != null)
        {
            for (ObjectAnimator animator : animators)
            {
                if (animator.isRunning()) animator.cancel();
            }

            animators.clear();
            animators = null;
        }

        super.onDestroyView();
    }

    private void setNeedleAngle(View view, float angle)
    {
        // The clamp keeps the needle within ±135 degrees even when a negative value pushes the
        // ratio outside -1..1.
        if (angle > maxAngle) angle = maxAngle;
        else if (angle < -maxAngle) angle = -maxAngle;

        // The rotation target is absolute, so the needle swings from its current position to the
        // angle over 2 s, after a 1 s delay.
        ObjectAnimator pvhRotation = ObjectAnimator.ofFloat(view, "rotation", angle);
        pvhRotation.setDuration(2000);
        pvhRotation.setStartDelay(1000);
        pvhRotation.setInterpolator(new AccelerateDecelerateInterpolator());
        pvhRotation.start();

        // The animator is registered so onDestroyView can cancel it. onViewCreated creates the
        // list before it calls this method.
        animators.add(pvhRotation);
    }
}
