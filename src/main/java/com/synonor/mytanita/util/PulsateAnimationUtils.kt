/*
 * Makes a weakly held view pulse by animating its alpha between 0.3 and 1.0, reversing every
 * second without end. The view is made visible first. setBorderPulsateAnimation has to run before
 * removeBorderPulsateAnimation has anything to stop.
 */
package com.synonor.mytanita.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import java.lang.ref.WeakReference

class PulsateAnimationUtils(var viewToAnimate: WeakReference<View>? = null) {
    private var pulsateAnimation: ObjectAnimator? = null
    private val pulsateAnimationDurationMS: Long = 1000

    fun setBorderPulsateAnimation() {
        // Nothing is created if no reference was given or its view has already been collected.
        viewToAnimate?.get()?.let {
            it.visibility = View.VISIBLE
            val alphaToLight = PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f, 1.0f)
            val alphaToDark = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.3f)
            pulsateAnimation = ObjectAnimator.ofPropertyValuesHolder(it, alphaToLight, alphaToDark)
            pulsateAnimation?.duration = pulsateAnimationDurationMS
            pulsateAnimation?.repeatCount = ObjectAnimator.INFINITE
            pulsateAnimation?.repeatMode = ObjectAnimator.REVERSE
            pulsateAnimation?.start()
        }
    }

    /**
     * This does nothing if no animator was ever started.
     */
    fun removeBorderPulsateAnimation() {
        // Listeners are dropped first, so ending the animator does not notify them.
        pulsateAnimation?.removeAllListeners()
        pulsateAnimation?.end()
        pulsateAnimation?.cancel()
    }
}
