/*
 * Shows a bottom sheet that explains the physique rating indicator and lays out the nine rating
 * values as a grid, with the rating passed to newInstance handed to the adapter. newInstance
 * stores that rating in the arguments bundle. onViewCreated fills the description text, then reads
 * the rating back and wires up the grid and the close button.
 */
package com.synonor.mytanita.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseIndicatorBottomSheetDialog
import com.synonor.mytanita.common.extensions.fromHtmlWithLineBreaks
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.adapters.PhysicRatingsAdapter
import com.synonor.mytanita.util.MiddleDividerItemDecoration
import kotlinx.android.synthetic.main.dialog_phyisical_rating.*
import org.koin.android.ext.android.inject

class PhysicalRatingDialog :  BaseIndicatorBottomSheetDialog() {
    protected val res by inject<ResourceRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_phyisical_rating, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayDescription()
        // The grid and close button are only set up when arguments exist, so a dialog made without
        // newInstance shows just the description.
        arguments?.apply {
            ratingsRv.addItemDecoration(
                MiddleDividerItemDecoration(requireContext(), MiddleDividerItemDecoration.ALL).apply {
                    dividerColor = ContextCompat.getColor(requireContext(), R.color.greyTransparent)
                }
            )
            // Ratings 1..9 shown as a 3x3 grid, the current one highlighted by the adapter
            ratingsRv.adapter = PhysicRatingsAdapter(getInt(PHYSIC_RATING_VALUE)).apply {
                submitList(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9))
            }
            // The cast expects the layout to give ratingsRv a GridLayoutManager; three spans wrap
            // the nine ratings into three rows.
            with(ratingsRv.layoutManager as GridLayoutManager) {
                spanCount = 3
            }
            closeBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Scales the base sheet's peek height by 1.8 and truncates it, e.g. a base of 500 px gives 900
     * px.
     */
    override fun resolvePeekHeight() = (super.resolvePeekHeight() * 1.8).toInt()

    /**
     * Puts the indicator's name into the title template and renders the description from HTML,
     * keeping its line breaks. It writes to inflated views, so it has to run after onCreateView.
     */
    fun displayDescription() {
        val indicatorTitle = res.getString(
            R.string.indicator_description_title,
            res.getString(R.string.indicator_physique_rating)
        )
        val description =
            res.getString(R.string.indicator_physique_rating_description).fromHtmlWithLineBreaks()
        indicatorDescriptionTitle.text = indicatorTitle
        indicatorDescription.text = description
    }


    companion object {
        /**
         * Bundle key that newInstance writes and onViewCreated reads with getInt.
         */
        private const val PHYSIC_RATING_VALUE = "physic_rating_value"
        fun newInstance(physicRatingValue: Int): PhysicalRatingDialog {
            val args = Bundle().apply {
                putInt(PHYSIC_RATING_VALUE, physicRatingValue)
            }
            val fragment =
                PhysicalRatingDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
