/*
 * Pages through measurement results, one MeasuringResultFragment per entry, and titles each page
 * with the entry's indicator name resolved through the resource repository's context.
 */
package com.synonor.mytanita.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.fragments.measurement.MeasuringResultFragment

class MeasuringResultPagerAdapter(
    fragmentManager: FragmentManager,
    val results: List<MeasurementEntryDB>,
    private val res: ResourceRepository
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int) = MeasuringResultFragment.newInstance(results[position])
    override fun getCount() = results.size
    /**
     * Every entry must carry an indicator, since a null one throws here when the title is
     * requested.
     */
    override fun getPageTitle(position: Int) = results[position].indicator!!.getName(res.context)
}
