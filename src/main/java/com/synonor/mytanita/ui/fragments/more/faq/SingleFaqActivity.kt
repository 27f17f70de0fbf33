/*
 * Shows one FAQ entry. renderContent binds the layout to the MoreViewModel, sets up the toolbar,
 * and then reads a FaqDB parcelable from the launching intent. It writes that entry's question and
 * answer into two text views. The toolbar's back arrow closes the activity.
 */
package com.synonor.mytanita.ui.fragments.more.faq

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivitySingleFaqBinding
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.viewModels.MoreViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SingleFaqActivity : BaseActivity<MoreViewModel>() {

    companion object {
        /**
         * Any caller must put the FaqDB parcelable into the intent under this key, or the screen
         * shows no entry.
         */
        const val KEY_FAQ = "faq"
    }

    override val viewModel: MoreViewModel by viewModel()

    private var faq: FaqDB? = null

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivitySingleFaqBinding>(
            this,
            R.layout.activity_single_faq
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        prepareToolbar()

        // With no extra, faq stays null and both text views keep the text the layout gives them.
        intent.getParcelableExtra<FaqDB>(KEY_FAQ)?.let {
            faq = it
            findViewById<AppCompatTextView>(R.id.singleFaqQuestion).text = it.question
            findViewById<AppCompatTextView>(R.id.singleFaqAnswer).text = it.answer
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing does not consume the event; super still decides what is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.singleFaqToolbar))
        findViewById<Toolbar>(R.id.singleFaqToolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.singleFaqToolbar).navigationIcon?.let {
            // Tinting happens after setNavigationIcon, because the drawable only exists once it is
            // set.
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.colorPrimary))
        }
        // An empty title keeps the action bar from showing the activity label next to the arrow.
        title = ""
    }
}
