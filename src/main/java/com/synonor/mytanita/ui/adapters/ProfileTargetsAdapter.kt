/*
 * Lists per-indicator targets and hands the adapter's current user profile to each holder as it is
 * bound, because the holder needs that profile to format weight values.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.common.interfaces.UserProfileAwareAdapter
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.model.persistance.UserProfileDB

class ProfileTargetsAdapter :
    BaseAdapter<SetTargetModel, ProfileTargetsHolder>(), UserProfileAwareAdapter {
    override var userProfile: UserProfileDB? = null
    override fun createViewHolder(view: View) = ProfileTargetsHolder(view)

    override fun onBindViewHolder(holder: ProfileTargetsHolder, position: Int) {
        // Assigned on every bind, so a recycled holder picks up a profile that changed since it
        // was last bound.
        holder.userProfile = userProfile
        super.onBindViewHolder(holder, position)
    }

    override val itemLayout: Int = R.layout.profile_target_item
}
