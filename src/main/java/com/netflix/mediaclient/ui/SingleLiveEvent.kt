/*
 * One AtomicBoolean is shared by every wrapped observer. setValue raises it before dispatch, and
 * the first wrapper to clear it with compareAndSet forwards the value. Re-observing after a
 * configuration change therefore does not replay the last value.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

// LiveData that delivers each value set on it to its observer only once.
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    companion object {
        val TAG: String = NetflixActivitySessionKeyGenerator.decrypt("")
    }

    /**
     * Emits an event with null data, for signals that carry no value.
     */
    fun call() {
        setValue(null)
    }

    override fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.warn(TAG, NetflixActivitySessionKeyGenerator.decrypt(""))
        }
        super.observe(lifecycleOwner, Observer<T> { data ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(data)
            }
        })
    }

    override fun setValue(obj: T?) {
        pending.set(true)
        super.setValue(obj)
    }
}
