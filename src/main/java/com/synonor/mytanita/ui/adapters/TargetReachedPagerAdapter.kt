/*
 * Supplies a pager with one TargetReachedFragment per ReachedTarget in results, creating each
 * fragment on demand. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
 * resumed, and the page count follows results.size.
 */
package com.synonor.mytanita.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.ui.fragments.measurement.TargetReachedFragment
import java.util.ArrayList

class TargetReachedPagerAdapter(
    fragmentManager: FragmentManager,
    val results: ArrayList<ReachedTarget>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment =
        TargetReachedFragment.newInstance(results[position])

    override fun getCount() = results.size
}
