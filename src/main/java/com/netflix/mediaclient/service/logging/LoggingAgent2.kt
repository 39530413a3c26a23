/*
 * Starts the logging agent. doInit builds the event sender, gives it a single-thread scheduler,
 * registers it with the logger and sets up its file storage before reporting init complete. The
 * scheduler then runs checkSession every minute and runSessionCheck once, 30 seconds after init.
 * runSessionCheck passes only on its first call, guarded by the started flag, and flushes the
 * sender when no flush has happened yet or the last one is a day old.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.util.data.FileDataStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LoggingAgent2(
        context: PlatformClientContext,
        @kotlin.jvm.JvmField val config: AppPlatform,
        list: MutableList<Class<out Agent?>>
) : AgentBase(context, list, Dispatchers.Default), LoggingAgent {

    companion object {
        /**
         * Shared by every instance, so thread numbers keep counting across agents.
         */
        @JvmField
        val threadFactory: NamedThreadFactory = NamedThreadFactory()

        @JvmStatic
        fun checkSession(agent: LoggingAgent2) {
            Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
            if (agent.session.pendingIds.isNotEmpty()) {
                Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
            }
            Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        }

        @JvmStatic
        fun runSessionCheck(agent: LoggingAgent2) {
            // Check and set happen under one lock, so only the first caller continues; later calls
            // warn and return.
            synchronized(agent.started) {
                if (agent.started.get()) {
                    Log.warn(LoggingStrings.decode(""), LoggingStrings.decode(""))
                    return
                }
                Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
                agent.started.set(true)
            }
            val netflixEventSender = agent.session
            val lastFlushTime = netflixEventSender.lastFlushTime
            // A flush runs when none has happened yet or the last one is at least a day old.
            if (netflixEventSender.lastFlushTime <= 0L) {
                Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
            } else {
                // 86,400,000 ms is one day: with a last flush at 1,000, the check skips until the
                // wall clock reaches 86,401,000. The started flag stays set, so a skipped check is
                // not retried by this method.
                if (System.currentTimeMillis() < lastFlushTime + 86400000L) {
                    if (Log.enabled) {
                        val sb: StringBuilder = StringBuilder(LoggingStrings.decode(""))
                        // Dividing by 3,600,000 writes the timestamp in whole hours.
                        sb.append(lastFlushTime / 3600000L)
                        sb.append(LoggingStrings.decode(""))
                        Log.debug(LoggingStrings.decode(""), sb.toString())
                    }
                    Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
                    return
                }
                val sb: StringBuilder = StringBuilder(LoggingStrings.decode(""))
                sb.append(lastFlushTime / 3600000L)
                sb.append(LoggingStrings.decode(""))
                Log.debug(LoggingStrings.decode(""), sb.toString())
            }
            // With ids pending, the flush waits 15 seconds; otherwise it is queued at once on the
            // same scheduler.
            if (netflixEventSender.pendingIds.isNotEmpty()) {
                netflixEventSender.executor.schedule(netflixEventSender.flushTask, 15L, TimeUnit.SECONDS)
            } else {
                netflixEventSender.executor.execute(netflixEventSender.flushTask)
            }
        }
    }

    @JvmField
    val refreshTask: Runnable
    @JvmField
    val started: AtomicBoolean
    @JvmField
    val attemptCount: AtomicInteger
    /**
     * Set in doInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var session: NetflixEventSender
    lateinit var scheduler: ScheduledExecutorService
    /** The device's identity (the platform's device-auth agent), when it runs. */
    val deviceAuth: DeviceAuthAgent?
        get() = agentRegistry.getAgent(DeviceAuthAgent::class.java)

    init {
        // The task holds this agent and runs checkSession each time the scheduler fires it.
        this.refreshTask = Runnable { checkSession(this) }
        this.started = AtomicBoolean(false)
        this.attemptCount = AtomicInteger()
    }

    override fun doInit() {
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        this.session = NetflixEventSender(baseContext, agentRegistry)
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        this.scheduler = Executors.newSingleThreadScheduledExecutor(Companion.threadFactory)
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        // The first run comes one minute after init, and each later run one minute after the
        // previous one ends.
        this.scheduler.scheduleWithFixedDelay(this.refreshTask, 60000L, 60000L, TimeUnit.MILLISECONDS)
        this.scheduler.schedule(Runnable { runSessionCheck(this) }, 30L, TimeUnit.SECONDS)
        val netflixEventSender = this.session
        // runSessionCheck, due 30 seconds later, schedules its flush on this executor, so the
        // sender and the refresh task share one thread.
        netflixEventSender.executor = this.scheduler
        Logger.setEventSender(netflixEventSender)
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        // Storage lives in a directory under the app's files dir, named from agentKey plus a fixed
        // suffix; mkdirs creates it if it is missing.
        val file = File(netflixEventSender.context.filesDir, agentKey + LoggingStrings.decode(""))
        file.mkdirs()
        netflixEventSender.storage = FileDataStore(file)
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        if (this.config == null)
            throw IllegalStateException(LoggingStrings.decode(""))

        this.config.activityTracker = agentRegistry.activityTracker

        // Reported only after storage and the activity tracker are set.
        this.initCompleted(AppHolder.OK)
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
    }

    /** Sends the CL events queued so far (the user agent flushes before a sign-out). */
    fun flush() {
        Logger.flush()
    }

    fun reinitLogger() {
        Log.debug(LoggingStrings.decode(""), LoggingStrings.decode(""))
        synchronized(Logger::class.java) {}
        // Resets the logger before the external logger is reinitialised.
        Logger.reset()
        ExtLogger.reinitForVppa()
    }

    override fun getAgentName(): String {
        return LoggingStrings.decode("")
    }
}
