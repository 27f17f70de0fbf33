/*
 * Shows a page bound to MoreViewModel and opens a fixed web address in an outside browser each
 * time onClickEventLiveData emits. The emitted value is never read; only the emission matters. The
 * toolbar gets a white-tinted back arrow and an empty title, so only the icon shows.
 */
package com.synonor.mytanita.ui.fragments.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivitySynonorWebsiteBinding
import com.synonor.mytanita.viewModels.MoreViewModel

import kotlinx.android.synthetic.main.activity_synonor_website.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SynonorWebsiteActivity : BaseActivity<MoreViewModel>() {

    override val viewModel: MoreViewModel by lazy {
        getViewModel<MoreViewModel>()
    }

    override fun renderContent() {
        DataBindingUtil.setContentView<ActivitySynonorWebsiteBinding>(
            this,
            R.layout.activity_synonor_website
        ).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }

        prepareToolbar()

        // Observing with this activity as owner means clicks are only delivered while it is
        // started.
        viewModel.onClickEventLiveData.observe(this, Observer {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vendor.example")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Prefer Chrome, fall back to any app that can open the link
            intent.setPackage("com.android.chrome")
            // setPackage limits resolution to that one package, so the launch throws
            // ActivityNotFoundException when Chrome is absent. Clearing the package lets the
            // system pick any handler of ACTION_VIEW.
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                startActivity(intent)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(synonorWebSiteToolbar)
        // The navigation icon is replaced and then tinted, so the arrow appears white whatever the
        // drawable's own color.
        synonorWebSiteToolbar.navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        synonorWebSiteToolbar.navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    this,
                    R.color.whiteBackground
                )
            )
        }
        title = ""
    }
}
