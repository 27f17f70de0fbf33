/*
 * Shows a body-balance screen that compares left and right arm and leg readings for a body-fat
 * entry and a muscle-mass entry, each given by id in the launching intent. renderContent binds the
 * layout, sets up the toolbar and asks the view model to load whichever ids are non-zero. observe
 * then reacts to each loaded result by revealing that section and rotating its two needle images.
 * getAngle maps the left/right imbalance onto ±MAX_ANGLE degrees, and animateNeedle clamps and
 * animates that angle.
 */
package com.synonor.mytanita.ui.activities

import android.animation.ObjectAnimator
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityBodyBalanceBinding
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.viewModels.BodyBalanceViewModel
import com.synonor.mytanita.views.BodyBalanceItem
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BodyBalanceActivity : BaseActivity<BodyBalanceViewModel>() {
    override val viewModel by lazy { getViewModel<BodyBalanceViewModel>() }
    protected val res by lazy { getKoin().get<ResourceRepository>() }
    /**
     * Read from the intent on every access; 0 is the default and means the extra was absent.
     */
    private val entryBodyFatId
        get() = intent.getIntExtra(ENTRY_BODY_MASS_ID, 0)
    private val entryMuscleMassId
        get() = intent.getIntExtra(ENTRY_MUSCLE_MASS_ID, 0)
    /**
     * Each started needle animator is appended here.
     */
    private val animators = ArrayList<ObjectAnimator>()


    override fun renderContent() {
        DataBindingUtil.setContentView<ActivityBodyBalanceBinding>(
            this,
            R.layout.activity_body_balance
        ).apply {
            // This return leaves renderContent itself, not just the apply block, so the toolbar
            // and loads are skipped when neither id was passed.
            if (entryBodyFatId == 0 && entryMuscleMassId == 0)
                return exceptionQuit("Could not find a measure Id")
            viewModel = this@BodyBalanceActivity.viewModel
            lifecycleOwner = this@BodyBalanceActivity
        }

        prepareToolbar()

        // Either or both entries may load; each result drives its own section in observe.
        if (entryBodyFatId != 0)
            viewModel.loadBodyFatEntry(entryBodyFatId)
        if (entryMuscleMassId != 0)
            viewModel.loadMuscleMassEntry(entryMuscleMassId)
    }

    private fun prepareToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(this, R.color.whiteBackground)
            )
        }
        // Clears the default action bar title so only the custom toolbarTitle text shows.
        title = ""
        findViewById<AppCompatTextView>(R.id.toolbarTitle).text =
            res.getString(
                R.string.segmental_details_title,
                res.getString(R.string.measurement_details_body_balance)
            )
    }

    override fun observe() {
        super.observe()

        // Fires on each emission; a null entry or null body-part list leaves the body-fat section
        // untouched.
        viewModel.resultBodyFat.observe(this, Observer { bodyFat ->
            bodyFat?.measurementsBodyParts?.let { bodyParts ->
                prepareAnimators(bodyParts, true)
            }
        })

        viewModel.resultMuscleMass.observe(this, Observer { muscleMass ->
            muscleMass?.measurementsBodyParts?.let { bodyParts ->
                prepareAnimators(bodyParts, false)
            }
        })

    }

    private fun prepareAnimators(bodyParts: List<MeasurementEntryBodyPartDB>, isBodyFat: Boolean) {
        // Body parts missing from the list keep 0, which getAngle treats as an empty side.
        var leftArm = 0f
        var rightArm = 0f
        var leftLeg = 0f
        var rightLeg = 0f
        for (bodyPart in bodyParts) {
            // Ids 2 to 5 fill the four limb values; any other id, such as a trunk reading, is
            // ignored.
            when (bodyPart.bodyPartId) {
                2 -> leftArm = bodyPart.value
                3 -> rightArm = bodyPart.value
                4 -> leftLeg = bodyPart.value
                5 -> rightLeg = bodyPart.value
            }
        }

        // The container and label are shown only once data arrives, so a section without an entry
        // stays hidden.
        if (isBodyFat) {
            findViewById<LinearLayoutCompat>(R.id.bodyFatContainer).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.bodyFatLabel).visibility = View.VISIBLE
            animateNeedle(
                findViewById<BodyBalanceItem>(R.id.bodyFatArms)
                    .findViewById<AppCompatImageView>(R.id.needle),
                getAngle(leftArm, rightArm)
            )
            animateNeedle(
                findViewById<BodyBalanceItem>(R.id.bodyFatLegs)
                    .findViewById<AppCompatImageView>(R.id.needle),
                getAngle(leftLeg, rightLeg)
            )
        } else {
            findViewById<LinearLayoutCompat>(R.id.muscleMassContainer).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.muscleMassLabel).visibility = View.VISIBLE
            animateNeedle(
                findViewById<BodyBalanceItem>(R.id.muscleMassArms)
                    .findViewById<AppCompatImageView>(R.id.needle),
                getAngle(leftArm, rightArm)
            )
            animateNeedle(
                findViewById<BodyBalanceItem>(R.id.muscleMassLegs)
                    .findViewById<AppCompatImageView>(R.id.needle),
                getAngle(leftLeg, rightLeg)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the screen, and the item is still passed on to super.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun animateNeedle(view: View, angle: Float) {
        // Clamps to ±MAX_ANGLE, e.g. 150 becomes 135 and -200 becomes -135; in-range values pass
        // through.
        val maxAngle = if (angle > MAX_ANGLE)
            MAX_ANGLE
        else if (angle < -MAX_ANGLE)
            -MAX_ANGLE
        else
            angle
        // Animates from the needle's current rotation to the target, after a one-second delay and
        // over two seconds.
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", maxAngle)
        objectAnimator.duration = 2000
        objectAnimator.startDelay = 1000
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.start()

        animators.add(objectAnimator)
    }

    // Relative left/right difference scaled to the needle's angular range
    private fun getAngle(leftValue: Float, rightValue: Float): Float {
        // Example: left 10, right 30 gives (30-10)/(30+10)*135 = 67.5 degrees toward the right.
        // Equal sides give 0; both zero also gives 0.
        if (leftValue == 0f && rightValue == 0f) return 0f
        return ((rightValue - leftValue) / (rightValue + leftValue) * MAX_ANGLE)
    }
}
