/*
 * Boots the app once, prints the launcher screen's visible texts and renders its window into a PNG
 * of fixed size. The BackendServer starts in @BeforeClass, ahead of the app, and both it and Koin
 * are stopped when the single run ends. Native graphics mode is what makes drawing into the bitmap
 * produce real pixels.
 */
package com.synonor.mytanita.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File

/**
 * The README's start command (not a test: the normal run skips it by name). Starts the backend
 * stand-in on 127.0.0.1, boots the app from its manifest, lets the start screen settle, prints
 * what the screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun start() {
        println("Backend stand-in: ${server.baseUrl()}")
        val activity = AppRun.launch().get()
        // With no condition given, the start screen gets three seconds to settle before it is
        // read.
        AppRun.settle(3_000)

        val screen = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        AppRun.visibleTexts(screen).forEach { println("  $it") }

        // Measuring exactly and then laying out at WIDTH by HEIGHT sizes the window to match the
        // bitmap below, so the drawing fills it.
        screen.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
        )
        screen.layout(0, 0, WIDTH, HEIGHT)
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    companion object {
        const val WIDTH = 1080
        const val HEIGHT = 1920

        // Started before Robolectric creates the app, which reads the backend settings.
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppRun.startBackend()
        }
    }
}
