package com.netflix.mediaclient.ui

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts the SDK activities that are alive (each SdkBaseActivity holds a
 * VisibilityCounterViewModel while it lives): the SDK's UI is shown while the count is above zero.
 */
object UiVisibilityManager {
    private val activityCounter = AtomicInteger(0)
    private val visible = MutableStateFlow(false)

    /** True while at least one SDK activity is alive. */
    val isSdkUiVisible: StateFlow<Boolean> = visible.asStateFlow()

    fun incrementActivityCounter() {
        visible.value = activityCounter.incrementAndGet() > 0
    }

    fun decrementActivityCounter() {
        visible.value = activityCounter.updateAndGet { (it - 1).coerceAtLeast(0) } > 0
    }
}
