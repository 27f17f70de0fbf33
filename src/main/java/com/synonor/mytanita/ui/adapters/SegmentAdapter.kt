/*
 * Renders one row per body-part segment: an image and name, a nine-cell judgement scale with an
 * arrow, the judgement number and the formatted value. Every bind rebuilds the scale from scratch,
 * so recycled rows never keep cells from an earlier item. The adapter-wide indicatorAbbrev is read
 * at bind time and picks the indicator and unit used to format every row. Changing it only affects
 * rows bound afterwards.
 */
package com.synonor.mytanita.ui.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.util.UnitsUtil
import kotlinx.android.synthetic.main.segment_item.view.*

class SegmentAdapter : BaseAdapter<MeasurementEntryBodyPartDB, SegmentAdapter.ResultsHolder>() {
    inner class ResultsHolder(view: View) : AbstractViewHolder<MeasurementEntryBodyPartDB>(view) {

        override fun bind(model: MeasurementEntryBodyPartDB, position: Int, listener: ((data: MeasurementEntryBodyPartDB, position: Int) -> Unit)?) {
            itemView.run {
                setBodyPart(this, model.bodyPartId)
                addProgress(this, model)
                setColor(this, model.getCorrectedJudgement())

                // If indicatorAbbrev is null, or the lookup yields null, formatting falls back to
                // BODY_FAT. The unit likewise falls back to kilograms.
                val indicator = indicatorAbbrev?.let { StaticIndicator.getIndicatorByAbbrv(it) }
                        ?: StaticIndicator.BODY_FAT
                val unit = indicatorAbbrev?.let { WeightUnit.byIdentifier(UnitsUtil.getUnitByIndicatorAbbrv(it, context)) }
                        ?: WeightUnit.WEIGHT_UNIT_KG
                segmentPercent.text = UnitsUtil.getFormattedEntryValue(context, model.value.toDouble(), indicator, unit, true)
            }
        }

        private fun setColor(view: View, judgement: Int) {
            // Judgement 2 to 4 is accent and -1 to 1 is green. Everything else, both 5 and above
            // and -2 and below, is blue. For example, 3 gives accent, 0 gives green, and -3 and 6
            // give blue.
            val color = when (judgement) {
                in 2..4 -> R.color.colorAccent
                in -1..1 -> R.color.indicatorGreen
                else -> R.color.indicatorBlue
            }

            view.segmentProgressNumber.setTextColor(ContextCompat.getColor(view.context, color))

        }

        private fun setBodyPart(view: View, type: Int) {
            // Any id that is not trunk, left arm, right arm or right leg, including an unknown id,
            // is shown as the left leg.
            when (StaticBodyPart.getBodyPartById(type)) {
                StaticBodyPart.TRUNK -> setImageAndText(view, R.drawable.ic_trank, R.string.body_part_trunk)
                StaticBodyPart.LEFT_ARM -> setImageAndText(view, R.drawable.ic_left_arm, R.string.body_part_left_arm)
                StaticBodyPart.RIGHT_ARM -> setImageAndText(view, R.drawable.ic_right_arm, R.string.body_part_right_arm)
                StaticBodyPart.RIGHT_LEG -> setImageAndText(view, R.drawable.ic_right_leg, R.string.body_part_right_leg)
                else -> {
                    setImageAndText(view, R.drawable.ic_left_leg, R.string.body_part_left_leg)
                }
            }

        }

        private fun setImageAndText(view: View, image: Int, text: Int) {
            view.segmentBodyPartImage.setImageDrawable(ContextCompat.getDrawable(view.context, image))
            view.segmentBodyPart.text = view.context.getString(text)
        }

        /**
         * Clears segmentProgressBar and then adds nine cells to it on every call.
         */
        private fun addProgress(view: View, model: MeasurementEntryBodyPartDB) {
            // Without this, a recycled row would add another nine cells each time it is bound.
            view.segmentProgressBar.removeAllViews()
            (1..9).forEach { i ->
                val containerView = view.segmentProgressBar
                val progressItem = LinearLayoutCompat(view.context)
                progressItem.let {
                    it.orientation = LinearLayoutCompat.VERTICAL
                    val arrow = AppCompatImageView(it.context)
                    // Cell i shows its arrow when judgement + 5 equals i. So -4 maps to cell 1, 0
                    // to cell 5 and 4 to cell 9, and a judgement below -4 leaves every arrow
                    // hidden.
                    arrow.let {
                        it.setImageDrawable(ContextCompat.getDrawable(arrow.context, R.drawable.ic_indicator_arrow_primary))
                        // the arrow marks the judgement cell; judgements above 4 stay on the last cell
                        if (model.getCorrectedJudgement() + 5 != i) it.visibility = View.INVISIBLE
                        if (model.getCorrectedJudgement() > 4 && i == 9) it.visibility =
                                View.VISIBLE
                        val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Margins here and below are raw pixels, not dp, so spacing varies with
                        // screen density.
                        layoutParams.setMargins(0, 0, 0, 10)
                        it.layoutParams = layoutParams
                    }
                    progressItem.addView(arrow)

                    val progressBar = View(it.context)
                    // Cells 1 to 3 are blue, 4 to 6 green and 7 to 9 accent. Through the judgement
                    // + 5 mapping, these bands line up with the colors setColor gives the number.
                    progressBar.background = when (i) {
                        in 1..3 -> ContextCompat.getDrawable(progressBar.context, R.color.indicatorBlue)
                        in 4..6 -> ContextCompat.getDrawable(progressBar.context, R.color.indicatorGreen)
                        else -> ContextCompat.getDrawable(progressBar.context, R.color.colorAccent)
                    }
                    // Each bar spans its cell's width and is as tall as the size_4_dp dimension.
                    val barParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressBar.context.resources.getDimensionPixelOffset(R.dimen.size_4_dp))
                    progressBar.layoutParams = barParams
                    progressItem.addView(progressBar)

                    // Zero width with weight 1 makes the nine cells split the scale's width
                    // equally.
                    val params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    progressItem.gravity = Gravity.CENTER_HORIZONTAL
                    params.setMargins(5, 0, 5, 0)
                    progressItem.layoutParams = params
                    progressItem.invalidate()
                }


                containerView.addView(progressItem)
            }
            // The number is the raw corrected judgement, even when the arrow is clamped to cell 9
            // or hidden.
            view.segmentProgressNumber.text = model.getCorrectedJudgement().toString()
        }

    }

    // Read during bind, so it should be set before items are submitted for it to apply to every
    // row.
    var indicatorAbbrev: String? = null

    override val itemLayout = R.layout.segment_item
    override fun createViewHolder(view: View) = ResultsHolder(view)
}
