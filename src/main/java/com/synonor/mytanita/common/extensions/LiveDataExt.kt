package com.synonor.mytanita.common.extensions

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

fun <X, Y> LiveData<X>.switchMap(mapperFunction: (input: X) -> LiveData<Y>): LiveData<Y> {
    return Transformations.switchMap(this) { mapperFunction(it) }
}

fun <X, Y> LiveData<X>.map(mapperFunction: (input: X) -> Y): LiveData<Y> {
    return Transformations.map(this) { mapperFunction(it) }
}

/**
 * Apply debounce to a {@link LiveData} to handle multiple values.
 *
 * Suitable to call API's on SearchView text changed
 */
fun <T> LiveData<T>.debounce(debounceHandler: Handler, duration: Long = 600L) = MediatorLiveData<T>().also { mld ->
    val source = this
    // Reads the source value when it fires, so only the latest value after a quiet period is
    // emitted.
    val runnable = Runnable {
        mld.value = source.value
    }
    mld.addSource(source) {
        // Each new source value cancels the pending emit and restarts the wait, e.g. three changes
        // 200 ms apart give one emit 600 ms after the last.
        debounceHandler.removeCallbacks(runnable)
        debounceHandler.postDelayed(runnable, duration)
    }
}

/**
 * update the liveData value only if is distinct.
 */
fun <T> MutableLiveData<T>.postValueDistinct(data: T) {
    // Compares against the current value, not against a value still pending from an earlier
    // postValue.
    if (value != data) postValue(data)
}

fun <T> MutableLiveData<T>.triggerWithSameValue() {
    // Re-sets the same value to make observers fire again.
    this.value = this.value
}
