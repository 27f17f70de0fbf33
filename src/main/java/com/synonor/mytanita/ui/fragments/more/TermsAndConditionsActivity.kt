/*
 * Shows the terms and conditions page from the vendor site inside a WebView, under a toolbar with
 * a white back arrow. onCreate sets the layout first and then prepares the toolbar and the
 * WebView, because the synthetic view properties need the inflated content.
 */
package com.synonor.mytanita.ui.fragments.more

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityTermsAndConditionsBinding
import com.synonor.mytanita.viewModels.MoreViewModel

import kotlinx.android.synthetic.main.activity_terms_and_conditions.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class TermsAndConditionsActivity : BaseActivity<MoreViewModel>() {

    override val viewModel: MoreViewModel by lazy {
        getViewModel<MoreViewModel>()
    }

    override fun renderContent() {
        DataBindingUtil.setContentView<ActivityTermsAndConditionsBinding>(
            this,
            R.layout.activity_terms_and_conditions
        ).also {
            it.setLifecycleOwner(this)
            it.viewModel = viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        prepareToolbar()
        prepareWebView()
    }

    private fun prepareWebView() {
        // JavaScript is turned on before loadUrl, so scripts on the first page run.
        termsWebView.settings.javaScriptEnabled = true
        termsWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        termsWebView.loadUrl("https://vendor.example/terms-and-conditions")
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        termsWebView.webViewClient = WebViewClient()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is the toolbar's up arrow; finishing returns to the previous screen.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(termsToolbar)
        termsToolbar.navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        termsToolbar.navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    this,
                    R.color.whiteBackground
                )
            )
        }
        // An empty title leaves only the back icon visible in the action bar.
        title = ""
    }
}
