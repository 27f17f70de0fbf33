/*
 * Lists FAQ entries. renderContent binds the layout, prepares the toolbar and recycler, asks the
 * view model to load entries with getFaq and observes faqListLiveData. The observer switches
 * between the list and an empty placeholder. Tapping a row opens that FAQ through the Navigator.
 */
package com.synonor.mytanita.ui.fragments.more.faq

import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityFaqBinding
import com.synonor.mytanita.ui.adapters.FaqAdapter
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.MoreViewModel
import kotlinx.android.synthetic.main.activity_faq.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqActivity : BaseActivity<MoreViewModel>() {

    override val viewModel by viewModel<MoreViewModel>()

    /**
     * Created with the activity, while its click listener is attached in prepareRecycler.
     */
    private val adapter = FaqAdapter()

    /**
     * Lazy, so the Koin lookup happens only on the first tap.
     */
    private val navigator by lazy { getKoin().get<Navigator>() }

    override fun renderContent() {
        DataBindingUtil.setContentView<ActivityFaqBinding>(this, R.layout.activity_faq).apply {
            lifecycleOwner = this@FaqActivity
            viewModel = this@FaqActivity.viewModel
        }
        prepareToolbar()
        prepareRecycler()
        viewModel.run {
            getFaq()
            // Observation is tied to this activity's lifecycle. An empty list hides faqContainer
            // and shows noDataFound, and a non-empty list does the reverse.
            faqListLiveData.observe(this@FaqActivity) {
                faqContainer.isGone = it.isEmpty()
                noDataFound.isGone = it.isNotEmpty()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareRecycler() {
        faqRecycler.layoutManager = LinearLayoutManager(this)
        faqRecycler.adapter = adapter
        // The listener's second argument is ignored, and only the tapped FAQ is passed on.
        adapter.setListener { faq, _ -> navigator.startSingleFaqActivity(this, faq) }
    }

    private fun prepareToolbar() {

        setSupportActionBar(faqToolbar)
        faqToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        faqToolbar.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.whiteBackground))
        }
        // Clears the action bar title so only the navigation icon shows.
        title = ""
    }
}
