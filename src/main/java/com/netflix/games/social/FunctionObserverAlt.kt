/*
 * Works the same as FunctionObserver: onChanged forwards each event to the function, and equality
 * and hash come from that function rather than from the wrapper instance.
 */
package com.netflix.games.social

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function] and compares equal by that function.
 */
internal class FunctionObserverAlt(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(event: Any?) {
        function(event)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Agrees with equals, which also compares delegates, so equal observers hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
