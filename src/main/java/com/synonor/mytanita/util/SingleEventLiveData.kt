/*
 * Each observer is wrapped so it is called only while pending is set. setValue raises pending
 * before the value is dispatched.
 */
package com.synonor.mytanita.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-time events (navigation, dialogs, messages): each value set is
 * delivered to an observer once, so it is not delivered again after a configuration change.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The first wrapped observer to see the value clears the flag. An observer attached again
        // after rotation finds it cleared and gets nothing.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // pending must be set before super.setValue, because dispatch to observers happens inside
        // that call.
        pending.set(true)
        super.setValue(t)
    }
}
