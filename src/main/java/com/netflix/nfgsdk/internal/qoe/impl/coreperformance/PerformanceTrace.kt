package com.netflix.nfgsdk.internal.qoe.impl.coreperformance

import com.netflix.cl.model.NetworkCallEvent
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The timing of one traced operation, in named sections (start and end in µs); network calls
 * made for it are kept by section name. [level] is how deep sections are logged.
 */
class PerformanceTrace(val level: Int) {
    val startTimes: MutableMap<String, Long> = ConcurrentHashMap()
    val durations: MutableMap<String, Long> = ConcurrentHashMap()
    val networkCallEvents: MutableMap<String, MutableList<NetworkCallEvent>> = ConcurrentHashMap()

    fun startSection(name: String) {
        startTimes[name] = nowMicros()
    }

    fun endSection(name: String) {
        val start = startTimes[name]
        if (start == null) {
            Log.error(logTag, "endSection($name) without a start")
            return
        }
        durations[name] = nowMicros() - start
    }

    private fun nowMicros() = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())

    companion object {
        @JvmField
        val logTag = "nf_PerformanceTrace"
    }
}
