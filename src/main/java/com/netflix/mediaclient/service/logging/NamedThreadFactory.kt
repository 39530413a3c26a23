/*
 * Creates threads named with a shared prefix followed by a per-factory counter starting at 1, so
 * the first thread is named prefix plus 1.
 */
package com.netflix.mediaclient.service.logging

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
    companion object {
        private var threadNamePrefix = ""
        init {
            initPrefix(false)
        }

        @JvmStatic
        fun initPrefix(reinit: Boolean) {
            if (reinit) {
                initPrefix(false)
            }
            threadNamePrefix = LoggingStrings.decode("")
        }
    }
    private val threadCount = AtomicInteger(1)
    override fun newThread(runnable: Runnable): Thread {
        // getAndIncrement gives each concurrent caller a distinct number.
        return Thread(runnable, "${Companion.threadNamePrefix}${threadCount.getAndIncrement()}")
    }
}
