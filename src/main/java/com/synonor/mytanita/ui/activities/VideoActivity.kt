/*
 * Plays a pairing video from the app's raw resources, choosing the clip by the device passed in
 * the launching intent. onCreate reads that device and, when it is present, attaches a back-aware
 * media controller to the video view and then builds the resource URI and starts playback. When no
 * device is passed, the activity finishes at once.
 */
package com.synonor.mytanita.ui.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticDevice

class VideoActivity : AppCompatActivity() {
    private var device: StaticDevice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // A missing extra gives null, which ends the activity before the player is touched.
        device = intent.getSerializableExtra("device_for_pairing") as StaticDevice?
        if (device == null) {
            finish()
        } else {
            setupVideoPlayer()
            startVideo()
        }
    }

    fun setupVideoPlayer() {
        val mediaController = BackButtonMediaController(this)
        mediaController.setAnchorView(findViewById<VideoView>(R.id.videoView))
        findViewById<VideoView>(R.id.videoView).setMediaController(mediaController)
    }

    fun startVideo() {
        val uri = Uri.parse("android.resource://" + packageName + "/" + getVideoId(device!!))
        findViewById<VideoView>(R.id.videoView).setVideoURI(uri)
        findViewById<VideoView>(R.id.videoView).start()
    }

    /**
     * RD_953 and RD_901 share one clip, and every device not listed falls through to the
     * pairing401 clip.
     */
    fun getVideoId(device: StaticDevice): Int {
        return when(device) {
            StaticDevice.RD_545 -> R.raw.pairing545
            StaticDevice.RD_953 -> R.raw.pairing956
            StaticDevice.RD_901 -> R.raw.pairing956
            else -> R.raw.pairing401
        }
    }

    // Closes the whole activity on back press instead of only hiding the controls
    private class BackButtonMediaController(context: Context) : MediaController(context) {
        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            event ?: return super.dispatchKeyEvent(event)

            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                (context as VideoActivity).finish()
                return true
            }
            return super.dispatchKeyEvent(event)
        }
    }
}
