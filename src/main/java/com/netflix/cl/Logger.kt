package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.SessionStarted
import java.util.concurrent.atomic.AtomicLong

/**
 * The client event logger. It stamps each event (id, time, the sessions open), keeps it with the
 * contexts in force, and hands batches to the [EventSender] the app set: when [MAX_QUEUED_EVENTS]
 * wait, on [flush], or at once for a priority event. Events logged before a sender is set wait
 * for it (the newest [MAX_PENDING_EVENTS] of them).
 */
object Logger {
    const val MAX_QUEUED_EVENTS = 50

    /** While no sender is set, only the newest this many events are kept. */
    const val MAX_PENDING_EVENTS = 1000

    /** For callers that reach the logger through its instance. */
    val INSTANCE: Logger
        get() = this

    private val lock = Any()
    private val lastId = AtomicLong()
    private val contexts = LinkedHashMap<Class<*>, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val queue = ArrayList<Event>()

    @Volatile
    private var platform: Platform? = null

    @Volatile
    private var eventSender: EventSender? = null

    /** Starts the logger in the app's [platform]. */
    fun start(platform: Platform) {
        this.platform = platform
        platform.localLogger?.debug("CL logger started for " + platform.loggingSource)
    }

    fun setEventSender(sender: EventSender?) {
        eventSender = sender
        if (sender != null) flush()
    }

    /** Adds a context to every envelope from now on; it replaces the one of the same class. */
    fun addContext(context: CLContext) {
        synchronized(lock) { contexts[context.javaClass] = context }
    }

    fun removeContext(type: Class<out CLContext>) {
        synchronized(lock) { contexts.remove(type) }
    }

    /** Queues [event]; returns its id. */
    fun logEvent(event: DiscreteEvent): Long? = queue(event)

    /** Sends [event] at once on the [priority] channel (queues it while there is no sender). */
    fun logPriorityEvent(event: DiscreteEvent, priority: String?): Long? {
        val sender = eventSender ?: return queue(event)
        val envelope = synchronized(lock) {
            stamp(event)
            envelope(listOf(event))
        }
        try {
            sender.sendPriority(envelope, priority)
        } catch (e: RuntimeException) {
            report(e, "sending a priority event failed")
        }
        return event.id
    }

    /**
     * Opens [session]: the events logged until it ends carry its id. An exclusive session ends the
     * open one of the same name first. Returns the session's id.
     */
    fun startSession(session: Session): Long? {
        val previous = synchronized(lock) {
            sessions.values.firstOrNull { session.isExclusive && it.isExclusive && it.name == session.name }
        }
        if (previous != null) endSession(previous.id)
        synchronized(lock) {
            stamp(session)
            sessions[session.id] = session
        }
        queue(SessionStarted(session.id, session.name, session))
        return session.id
    }

    /** Ends the open session [sessionId]; false when no such session is open. */
    fun endSession(sessionId: Long?): Boolean {
        val session = synchronized(lock) { sessionId?.let { sessions[it] } } ?: return false
        return endSession(SessionEnded(session))
    }

    /** Ends the session that [ended] names, logging [ended] (e.g. an action that failed). */
    fun endSession(ended: SessionEnded): Boolean {
        val session = synchronized(lock) { sessions.remove(ended.sessionId) } ?: return false
        ended.duration = now() - session.time
        queue(ended)
        return true
    }

    /** Drops the open session [sessionId] without logging its end. */
    fun cancelSession(sessionId: Long?): Boolean = synchronized(lock) { sessionId?.let { sessions.remove(it) } != null }

    fun getSession(sessionId: Long?): Session? = synchronized(lock) { sessionId?.let { sessions[it] } }

    /** Whether an exclusive session named [name] is open. */
    fun existExclusiveSession(name: String?): Boolean = synchronized(lock) {
        sessions.values.any { it.isExclusive && it.name == name }
    }

    /** Hands the queued events to the sender. */
    fun flush() {
        val sender = eventSender ?: return
        val envelope = synchronized(lock) {
            if (queue.isEmpty()) return
            val events = ArrayList(queue)
            queue.clear()
            envelope(events)
        }
        try {
            sender.send(envelope)
        } catch (e: RuntimeException) {
            report(e, "sending events failed")
        }
    }

    /** Drops the contexts and open sessions and asks the platform for its contexts again. */
    fun reset() {
        synchronized(lock) {
            contexts.clear()
            sessions.clear()
        }
        platform?.reInit()
    }

    private fun queue(event: Event): Long {
        val queued = synchronized(lock) {
            stamp(event)
            queue.add(event)
            if (eventSender == null && queue.size > MAX_PENDING_EVENTS) queue.removeAt(0)
            queue.size
        }
        try {
            eventSender?.eventAdded(event, queued)
        } catch (e: RuntimeException) {
            report(e, "event listener failed")
        }
        if (queued >= MAX_QUEUED_EVENTS) flush()
        return event.id
    }

    private fun stamp(event: Event) {
        if (event.id == 0L) event.id = lastId.incrementAndGet()
        event.time = now()
        event.sessionIds = sessions.keys.filter { it != event.id }
    }

    private fun envelope(events: List<Event>): LoggingEnvelope {
        val platform = platform
        return LoggingEnvelope(
            platform?.loggingSchema?.name,
            platform?.loggingSource?.name,
            platform?.schemaVersion,
            platform?.appVersion,
            platform?.userAgent,
            platform?.osVersion,
            now(),
            platform?.timezoneAsUtcOffsetInMs ?: 0L,
            ArrayList(contexts.values),
            events
        )
    }

    private fun now(): Long = platform?.currentTimeInMs ?: System.currentTimeMillis()

    private fun report(error: Throwable, message: String) {
        val platform = platform
        platform?.localLogger?.error(error, message)
        platform?.errorReporter?.reportError(error, message)
    }
}
