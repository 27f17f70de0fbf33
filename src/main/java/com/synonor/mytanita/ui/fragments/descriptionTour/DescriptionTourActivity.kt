/*
 * Shows a list of tour entries in a RecyclerView and opens an indicator tour for the entry the
 * user taps. renderContent must set the data-bound content view first, because the synthetic
 * recycler view and toolbar accessors find their views only after the layout is in place. The view
 * model comes from Koin. The Navigator is fetched from Koin lazily, on first use.
 */
package com.synonor.mytanita.ui.fragments.descriptionTour

import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityDescriptionTourBinding
import com.synonor.mytanita.ui.adapters.DescriptionTourAdapter
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.DescriptionTourViewModel

import kotlinx.android.synthetic.main.activity_description_tour.*

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class DescriptionTourActivity : BaseActivity<DescriptionTourViewModel>() {

    override val viewModel: DescriptionTourViewModel by viewModel()

    private val navigator: Navigator by lazy { getKoin().get<Navigator>() }

    private val adapter: DescriptionTourAdapter = DescriptionTourAdapter()

    override fun renderContent() {
        val binding: ActivityDescriptionTourBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_description_tour)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        prepareRecyclerView()
        prepareToolbar()
    }

    private fun prepareRecyclerView() {
        descriptionTourRecyclerView.layoutManager = LinearLayoutManager(this)
        descriptionTourRecyclerView.adapter = adapter
        // Only the tapped indicator is passed on, with this activity as the context; the second
        // callback argument is ignored.
        adapter.setListener { indicator, _ ->
            navigator.startIndicatorTourActivity(this, indicator)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back arrow finishes the activity. The call still reaches the superclass,
        // and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(toolbarDescriptionTour)
        toolbarDescriptionTour.navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        toolbarDescriptionTour.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.whiteBackground))
        }
        // An empty title keeps the activity label from showing on the action bar.
        title = ""
    }

}
