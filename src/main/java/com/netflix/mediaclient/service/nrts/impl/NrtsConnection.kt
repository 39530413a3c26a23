/*
 * Keeps one NRTS session across reconnects. NrtsClient calls back onConnected, onMessage and
 * onDisconnected, and these feed three shared flows. The subscriptions set is the shared state:
 * subscribe and unsubscribe change it, and onConnected replays it. Before connect is first called,
 * subscribe only stores. A drop that close did not ask for schedules connect again on scope after
 * the backoff delay.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.api.Connected
import com.netflix.mediaclient.service.nrts.api.ConnectionStatus
import com.netflix.mediaclient.service.nrts.api.Disconnected
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionRequest
import com.netflix.mediaclient.service.nrts.api.NrtsTopicEvent
import com.netflix.mediaclient.service.nrts.api.SubscriptionFailure
import com.netflix.mediaclient.service.nrts.api.SubscriptionResult
import com.netflix.mediaclient.service.nrts.api.SubscriptionSuccess
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.util.net.ExponentialBackoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * The agent's NRTS session: the socket ([nrtsClient]), the topics subscribed on it (sent again
 * after each reconnect), and the flows its messages come out on: [connectionStatuses], the
 * events of each topic ([events]) and the server's answers to subscriptions
 * ([subscriptionResults]).
 *
 * Messages are JSON objects shaped like the client's own sdk-echo message: "category", "type",
 * "msgId", "payload"; subscriptions carry their "topic".
 */
class NrtsConnection(
    url: () -> String,
    httpClient: OkHttpClient,
    private val config: PollingConfig,
    private val scope: CoroutineScope
) : NrtsClient.Listener {

    val nrtsClient = NrtsClient(url, httpClient, this)

    /**
     * A replay of one lets a late collector see the current status at once, and lets
     * onDisconnected read the last status; tryEmit drops a status only when a collector lags a
     * full buffer behind.
     */
    internal val statuses = MutableSharedFlow<ConnectionStatus>(replay = 1, extraBufferCapacity = BUFFER)
    val connectionStatuses: SharedFlow<ConnectionStatus> = statuses.asSharedFlow()

    /**
     * There is no replay, so an answer emitted while nobody collects is lost.
     */
    private val results = MutableSharedFlow<SubscriptionResult>(extraBufferCapacity = BUFFER)
    val subscriptionResults: SharedFlow<SubscriptionResult> = results.asSharedFlow()

    /**
     * All topics share one flow, with each event tagged by its topic; events filters it for each
     * collector.
     */
    private val topicEvents = MutableSharedFlow<Pair<String, NrtsEvent>>(extraBufferCapacity = BUFFER)

    /**
     * The set is copy-on-write, so onConnected can iterate while callers add or remove; equal
     * subscriptions (same topic and params for a request) are held once.
     */
    private val subscriptions = CopyOnWriteArraySet<NrtsSubscription>()
    /**
     * Ids count up from 1 over the object's life, not per socket.
     */
    private val messageIds = AtomicInteger()

    /** Reconnect delays: from the configured timeout, growing while the socket keeps dropping. */
    private val backoff = ExponentialBackoff(0.5, 2.0)

    init {
        // Seeds the replay cache, so collectors see Disconnected before any socket opens.
        statuses.tryEmit(Disconnected())
        backoff.currentDelay = config.timeoutMillis.toInt()
    }

    /** Opens the socket; without a service address the session stays disconnected. */
    fun connect() {
        // Catches the address errors NrtsClient throws before a socket exists; no onDisconnected
        // follows, so this failure schedules no retry.
        try {
            nrtsClient.connect()
        } catch (e: RuntimeException) {
            Log.error(TAG, "no NRTS address: $e")
        }
    }

    /** The events pushed on [topic]. */
    fun events(topic: String): Flow<NrtsEvent> =
        topicEvents.filter { it.first == topic }.map { it.second }

    fun subscribe(subscription: NrtsSubscription) {
        // add returns false for an equal subscription already held, so it is not sent twice; while
        // disconnected it is only stored, and onConnected sends it.
        if (subscriptions.add(subscription) && nrtsClient.isConnected) {
            send(TYPE_SUBSCRIBE, subscription)
        }
    }

    fun unsubscribe(topic: String) {
        // Every subscription on the topic is removed, whatever its params, each with its own
        // unsubscribe message; filter copies the matches first.
        subscriptions.filter { it.topic == topic }.forEach {
            subscriptions.remove(it)
            if (nrtsClient.isConnected) send(TYPE_UNSUBSCRIBE, it)
        }
    }

    private fun send(type: String, subscription: NrtsSubscription) {
        val payload = JSONObject().put(KEY_TOPIC, subscription.topic)
        // Only a request carries params, e.g.
        // {"category":"nrts","type":"subscribe","msgId":"3","payload":{"topic":"t","params":{...}}}.
        if (subscription is NrtsSubscriptionRequest) payload.put(KEY_PARAMS, subscription.params.json)
        val message = JSONObject()
            .put(KEY_CATEGORY, CATEGORY)
            .put(KEY_TYPE, type)
            .put(KEY_MSG_ID, messageIds.incrementAndGet().toString())
            .put(KEY_PAYLOAD, payload)
        nrtsClient.transport.send(message.toString())
    }

    override fun onConnected() {
        Log.debug(TAG, "connected, subscribing ${subscriptions.size} topics")
        // A successful open restarts the backoff at the configured timeout and marks when this
        // socket came up.
        backoff.currentDelay = config.timeoutMillis.toInt()
        backoff.startTime = System.nanoTime()
        statuses.tryEmit(Connected())
        subscriptions.forEach { send(TYPE_SUBSCRIBE, it) }
    }

    override fun onMessage(text: String) {
        val message = try {
            JSONObject(text)
        } catch (e: JSONException) {
            Log.warn(TAG, "not a JSON message: $text")
            return
        }
        // A missing payload becomes an empty object; the topic is read from the top level first,
        // then from the payload, else it is empty.
        val payload = message.optJSONObject(KEY_PAYLOAD) ?: JSONObject()
        val topic = message.optString(KEY_TOPIC, payload.optString(KEY_TOPIC))
        // Any type other than the two subscription answers is a topic event:
        // {"type":"update","payload":{"topic":"a"}} gives topic "a", msgId null, timestamp now in
        // ms and messageType "update".
        when (message.optString(KEY_TYPE)) {
            TYPE_SUBSCRIBED -> results.tryEmit(SubscriptionSuccess(topic))
            TYPE_SUBSCRIBE_FAILED -> results.tryEmit(SubscriptionFailure(topic))
            else -> topicEvents.tryEmit(
                topic to NrtsTopicEvent(
                    message.optString(KEY_MSG_ID).takeIf { it.isNotEmpty() },
                    message.optLong(KEY_TIMESTAMP, System.currentTimeMillis()),
                    message.optString(KEY_MESSAGE_TYPE, message.optString(KEY_TYPE)).takeIf { it.isNotEmpty() },
                    NrtsTopicEvent.Payload(payload)
                )
            )
        }
    }

    override fun onDisconnected(byClient: Boolean) {
        // startTime is reset only when a Connected session drops, so failing reconnects keep
        // counting from the first drop.
        if (statuses.replayCache.lastOrNull() is Connected) backoff.startTime = System.nanoTime()
        statuses.tryEmit(Disconnected())
        // A close asked for by the client, or NRTS turned off, leaves the session down.
        if (!byClient && config.enabled) {
            // Opens a new socket after the backoff delay (none once its window has passed); the
            // topics are sent again on open.
            val delayMs = backoff.nextDelay()
            // With no delay left, the session stays Disconnected until connect is called again;
            // cancelling scope also cancels a pending reconnect.
            if (delayMs > 0) {
                scope.launch {
                    delay(delayMs)
                    connect()
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_nrtsConnection"
        /**
         * Extra room in each flow beyond its replay, before tryEmit drops for slow collectors.
         */
        private const val BUFFER = 64
        const val CATEGORY = "nrts"
        const val KEY_CATEGORY = "category"
        const val KEY_TYPE = "type"
        const val KEY_MSG_ID = "msgId"
        const val KEY_PAYLOAD = "payload"
        const val KEY_TOPIC = "topic"
        const val KEY_PARAMS = "params"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_MESSAGE_TYPE = "messageType"
        const val TYPE_SUBSCRIBE = "subscribe"
        const val TYPE_UNSUBSCRIBE = "unsubscribe"
        const val TYPE_SUBSCRIBED = "subscribed"
        const val TYPE_SUBSCRIBE_FAILED = "subscribeFailed"
    }
}
