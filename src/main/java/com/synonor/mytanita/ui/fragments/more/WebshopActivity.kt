/*
 * Hosts the vendor web shop in a WebView behind a toolbar with a white back arrow, as a plain
 * AppCompatActivity with no view model.
 */
package com.synonor.mytanita.ui.fragments.more

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.synonor.mytanita.R

import kotlinx.android.synthetic.main.activity_webshop.*

class WebshopActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webshop)
        prepareToolbar()
        prepareWebView()
    }

    private fun prepareWebView() {
        webshopWebView.loadUrl("https://vendor.example/")
        webshopWebView.settings.javaScriptEnabled = true
        webshopWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // A default WebViewClient keeps links the shop opens inside this WebView instead of an
        // outside browser.
        webshopWebView.webViewClient = WebViewClient()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pressing the up arrow closes the shop and returns to the previous screen.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(webshopToolbar)
        webshopToolbar.navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        webshopToolbar.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.whiteBackground))
        }
        title = ""
    }
}
