package com.synonor.mytanita.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.synonor.mytanita.R

/**
 * Shown when the backend no longer accepts this app version: it only offers the store page of
 * the app.
 */
class UpgradeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)
        findViewById<AppCompatButton>(R.id.upgradeBtn).setOnClickListener {
            try {
                // packageName makes the link point to the page of this app for whichever build is
                // running. An installed store app must resolve the market scheme.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // No store app on the device: nothing to open.
            }
        }
    }
}
