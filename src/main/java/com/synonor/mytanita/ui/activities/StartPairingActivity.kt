/*
 * Takes the StaticDevice passed serialized under KEY_DEVICE and offers two buttons. One opens the
 * video screen, which receives the same device under the same key. The other starts scanning with
 * the device's id and closes this screen.
 */
package com.synonor.mytanita.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.databinding.ActivityStartPairingBinding
import com.synonor.mytanita.util.Navigator
import org.koin.android.ext.android.inject

/**
 * How to pair the chosen scale: its pairing video, then on to pairing (DevicePairingActivity).
 */
class StartPairingActivity : AppCompatActivity() {

    private val navigator: Navigator by inject()

    companion object {
        const val KEY_DEVICE = "device_for_pairing"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityStartPairingBinding>(this, R.layout.activity_start_pairing)
        // The extra must hold a StaticDevice; the cast throws when it is absent or of another
        // type.
        val device = intent.getSerializableExtra(KEY_DEVICE) as StaticDevice

        binding.watchVideoBtn.setOnClickListener {
            startActivity(Intent(this, VideoActivity::class.java).putExtra(KEY_DEVICE, device))
        }
        binding.startPairingBtn.setOnClickListener {
            navigator.startScanning(this, device.id)
            // Finishing here removes this screen from the back stack, so going back from scanning
            // does not return to it.
            finish()
        }
    }
}
