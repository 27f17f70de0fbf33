/*
 * Renders one target row: the indicator's name, and either the target value with its unit or a
 * grey upper-cased prompt when no target exists. Weight, muscle mass and bone mass targets are
 * converted into the user's chosen weight unit, so userProfile must be assigned before bind. Other
 * indicators keep their raw value, formatted, and take a unit looked up from the target's
 * indicator abbreviation.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.changeColorAndSizePartOfText
import com.synonor.mytanita.common.extensions.capitalizeWords
import com.synonor.mytanita.common.extensions.toFormattedNumber
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.WeightConverter

import java.util.Locale

class ProfileTargetsHolder(view: View) : AbstractViewHolder<SetTargetModel>(view) {
    /**
     * Set by ProfileTargetsAdapter before each bind. It is read only for weight, muscle mass and
     * bone mass targets, where a null value throws.
     */
    var userProfile: UserProfileDB? = null

    override fun bind(model: SetTargetModel, position: Int, listener: ((SetTargetModel, Int) -> Unit)?) {
        with(itemView) {
            val isTargetSet = model.target != null
            if (isTargetSet) {
                val target = model.target!!
                val value = target.value
                val unit: String
                val formattedTypedValue: String
                when (model.indicator) {
                    StaticIndicator.WEIGHT,
                    StaticIndicator.MUSCLE_MASS,
                    StaticIndicator.BONE_MASS -> {
                        // The stored value is fed to WeightConverter as metric. The profile's
                        // weight unit identifier then selects both the displayed number from
                        // UnitsUtil and the unit label below.
                        val userDefinedWeight = WeightUnit.byIdentifier(userProfile!!.weightUnit)
                        val weightConverter = WeightConverter()
                        weightConverter.setMetricValue(value.toDouble())
                        // The leading space belongs to unit, so the same string passed to
                        // changeColorAndSizePartOfText matches the tail of finalUnit exactly.
                        unit = " " + context.getString(
                            WeightUnit.byIdentifier(userProfile!!.weightUnit).getResId()
                        )
                        formattedTypedValue = UnitsUtil.getWeightConverterTextValue(
                            weightConverter, userDefinedWeight, null)
                    }
                    else -> {
                        val rawUnit = UnitsUtil.getUnitByIndicatorAbbrv(
                            target.indicatorAbbrv, context
                        )
                        // A space is prefixed here too, keeping both branches in the same
                        // number-space-unit shape.
                        unit = " " + rawUnit
                        formattedTypedValue = target.value.toFormattedNumber()
                    }
                }
                val finalUnit = "$formattedTypedValue$unit"
                // Passes the unit suffix as the part of the text to restyle, apart from the number
                // before it.
                findViewById<AppCompatTextView>(R.id.targetValue).changeColorAndSizePartOfText(finalUnit, unit)
            } else {
                findViewById<AppCompatTextView>(R.id.targetValue).setDefaultText()
            }
            findViewById<AppCompatTextView>(R.id.targetName)
                .text = model.indicator.getName(itemView.context).capitalizeWords()
            setOnClickListener {
                // Inside with(itemView), id resolves to the item view's id, not to the row
                // position.
                listener?.invoke(model, id)
            }
        }
    }

    private fun AppCompatTextView.setDefaultText() {
        // The prompt is upper-cased using the device's default locale.
        text = itemView.context.getString(R.string.profile_settings_set).uppercase(Locale.getDefault())
        setTextColor(ContextCompat.getColor(itemView.context, R.color.greyTextColor2))
    }
}
