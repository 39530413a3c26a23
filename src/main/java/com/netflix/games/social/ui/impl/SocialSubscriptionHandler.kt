/*
 * Keeps the current player subscribed to the NRTS social topics and sends a periodic echo message.
 * subscribeTopics launches SubscribeTopicsAction in this handler's own coroutine scope.
 * unsubscribeFromTopics tears everything down: it cancels the subscription job and the echo,
 * unsubscribes each topic recorded in subscribedTopics, and clears currentPlayerId. The echo runs
 * on MainHandler through echoRunnable and reposts itself every 30 seconds until cancelEchoMessage
 * removes it. The shared state is subscribedTopics, isSubscribed and currentPlayerId.
 */
package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.api.NrtsAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.service.nrts.impl.NrtsConnection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class SocialSubscriptionHandler(
    internal val userAgent: UserAgent,
    internal val socialNrtsEventHandler: SocialScope,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    internal var currentPlayerId: String? = null
    var isSubscribed = false

    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
        const val spanId = 0
    }

    /**
     * Built once from every SocialTopic value, in enum order. Unsubscribing walks only this list,
     * so a key in subscribedTopics that is not a SocialTopic value is never removed here.
     */
    internal val topics = arrayListOf<String>()
        .apply {
            SocialTopic.values().forEach {
                add(it.value)
            }
        }
    /**
     * Guards the containsKey check and the remove on subscribedTopics, so that both happen as one
     * step.
     */
    internal val lock = Any()

    internal val subscribedTopics = ConcurrentHashMap<String, Flow<NrtsEvent>>()
    internal val echoMessageFactory = MessageTypeRegistry()
    var subscriptionJob: Job? = null
    var echoJob: Job? = null

    /** Subscribes the current player to the social topics, in this handler's scope. */
    fun subscribeTopics(source: String) {
        launch { SubscribeTopicsAction(this@SocialSubscriptionHandler, source).run(this) }
    }

    internal fun unsubscribeFromTopics() {
        Log.debug(TAG, "Unsubscribing from topics, currentPlayerId: $currentPlayerId")
        subscriptionJob?.cancel()
        subscriptionJob = null
        cancelEchoMessage()
        val platform = NetflixPlatformProvider.netflixPlatform
        // The cast throws if the platform or the NRTS agent is absent, and teardown stops at that
        // point.
        val nrtsAgent: NrtsAgent =
            platform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent
        topics.forEach {
            synchronized(lock) {
                if (subscribedTopics.containsKey(it)) {
                    (nrtsAgent as NrtsAgentImpl).unsubscribe(it)
                    subscribedTopics.remove(it)
                }
            }
        }
        currentPlayerId = null
    }

    /**
     * Kept as one stored instance so that removeCallbacks matches the same object that postDelayed
     * queued.
     */
    internal val echoRunnable: Runnable = object : Runnable {
        override fun run() {
            sendEcho(this@SocialSubscriptionHandler)
        }
    }

    private fun cancelEchoMessage() {
        Log.debug(TAG, "cancelEchoMessage")
        MainHandler.handler.removeCallbacks(echoRunnable)
    }

    // Sends an sdk-echo message while connected and subscribed, then reschedules itself.
    private fun sendEcho(handler: SocialSubscriptionHandler) {
        val platform = NetflixPlatformProvider.netflixPlatform
        val nrtsAgent: NrtsAgent =
            platform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent

        // The agent's current state must be an NrtsConnection, or the cast throws.
        val client = (nrtsAgent as NrtsAgentImpl).state.value as NrtsConnection
        if (client.nrtsClient.isConnected && isSubscribed) {
            if (subscribedTopics.containsKey("ngp-sdk-echo")) {
                val message = JSONObject()
                try {
                    message.putOpt("category", "ngpMsg")
                    message.putOpt("type", "sdk-echo")
                    // Picks a random id from 20001 up to, but not including, Int.MAX_VALUE, and
                    // sends it as a string.
                    message.putOpt("msgId", Random.nextInt(20001, Int.MAX_VALUE).toString())
                    val payload = JSONObject()
                    payload.putOpt("fieldOne", System.currentTimeMillis())
                    payload.putOpt("fieldTwo", handler.userAgent.getCurrentPlayerId())
                    message.putOpt("payload", payload)
                } catch (e: JSONException) {
                    Log.debug(TAG, "buildEchoMsg: $e")
                }
                val serverMsg = message.toString()
                Log.debug(TAG, "sending sdk-echo")
                val nrtsClient = client.nrtsClient
                if (nrtsClient.isConnected) {
                    nrtsClient.transport.send(serverMsg)
                }
            }
        }
        // Reposts whether or not an echo was sent, so the loop keeps running while disconnected or
        // unsubscribed until cancelEchoMessage stops it.
        MainHandler.handler.postDelayed(echoRunnable, 30000L)
    }
}
