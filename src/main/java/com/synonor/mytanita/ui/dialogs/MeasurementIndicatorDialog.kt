/*
 * A bottom sheet built only through newInstance, which packs the indicator, its recommendation,
 * the value and the weight-unit identifier into the arguments bundle. onViewCreated unpacks them
 * to fill the title, the description and the row of ranges. The views are reached through Kotlin
 * synthetic properties of dialog_measurement_indicator, so they work only after onCreateView has
 * inflated that layout.
 */
package com.synonor.mytanita.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseIndicatorBottomSheetDialog
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.fromHtmlWithLineBreaks
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.helpers.Recommendation
import com.synonor.mytanita.views.IndicatorItem
import kotlinx.android.synthetic.main.dialog_measurement_indicator.*
import org.koin.android.ext.android.inject

/**
 * Explains one indicator: its healthy ranges, the one the latest value falls in marked, and its
 * description.
 */
class MeasurementIndicatorDialog : BaseIndicatorBottomSheetDialog() {
    /**
     * Resolves the title string and the description string, which is looked up by its resource
     * name.
     */
    protected val res by inject<ResourceRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_measurement_indicator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is filled and only the close button works. A null
        // recommendation leaves the ranges container empty. A missing weight unit becomes an empty
        // identifier for WeightUnit.byIdentifier.
        arguments?.apply {
            val indicator = getSerializable(INDICATOR) as StaticIndicator
            indicatorDescriptionTitle.text = res.getString(
                R.string.indicator_description_title,
                indicator.getName(requireContext())
            )
            // The description resource is named "indicator_" + abbreviation + "_description". It
            // holds HTML, which is rendered through fromHtmlWithLineBreaks.
            indicatorDescription.text =
                res.getLocalizedString("indicator_" + indicator.abbrv + "_description").fromHtmlWithLineBreaks()
            (getSerializable(RECOMMENDATION) as Recommendation?)?.let { recommendation ->
                IndicatorItem.addView(
                    indicatorItemsContainer, getFloat(VALUE), recommendation, indicator,
                    WeightUnit.byIdentifier(getString(WEIGHT_UNIT).orEmpty())
                )
            }
        }
        closeBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val INDICATOR = "indicator"
        private const val RECOMMENDATION = "recommendation"
        private const val VALUE = "value"
        private const val WEIGHT_UNIT = "weight_unit"

        /**
         * This is the only way to give the dialog its data, so the data survives recreation in the
         * arguments. recommendation may be null, and weightUnit is the profile's unit identifier.
         */
        fun newInstance(
            indicator: StaticIndicator,
            recommendation: Recommendation?,
            value: Float,
            weightUnit: String
        ): MeasurementIndicatorDialog {
            return MeasurementIndicatorDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(INDICATOR, indicator)
                    putSerializable(RECOMMENDATION, recommendation)
                    // When the argument is missing, getFloat in onViewCreated reads 0.
                    putFloat(VALUE, value)
                    putString(WEIGHT_UNIT, weightUnit)
                }
            }
        }
    }
}
