/*
 * Subscribes the current profile's player ID to the social NRTS topics and turns the resulting
 * event flows into social actions. run is the entry point. It reads the shared handler state
 * (isSubscribed, currentPlayerId) to decide whether to skip, or to unsubscribe after a profile
 * switch. It then fills handler.subscribedTopics under handler.lock and starts two coroutines on
 * the handler. The first collects every topic flow, drops repeats and events for other profiles,
 * and maps each topic to an action launched in the social event handler's scope; the second
 * watches subscription results and schedules the echo runnable.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialFeatures
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.api.NrtsAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionRequest
import com.netflix.mediaclient.service.nrts.api.NrtsTopicEvent
import com.netflix.mediaclient.service.nrts.api.SubscriptionFailure
import com.netflix.mediaclient.service.nrts.api.SubscriptionResult
import com.netflix.mediaclient.service.nrts.api.SubscriptionSuccess
import com.netflix.mediaclient.service.nrts.impl.JsonSignature
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.util.MainHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Subscribes the current profile's player ID to the social NRTS topics, then collects the
 * topic events and the subscription results.
 */
internal class SubscribeTopicsAction(
    private val handler: SocialSubscriptionHandler,
    private val source: String
) {
    /**
     * A repeat call with the same player ID while subscribed returns at once. A call with a
     * changed ID tears down the subscriptions and rebuilds them under the new ID.
     */
    suspend fun run(scope: CoroutineScope) {
        // Read once here, so the switch check, the topic signatures and the stored currentPlayerId
        // all use the same value within one call.
        val currentPlayerId = handler.userAgent.getCurrentPlayerId()

        // If a user switches between profiles, we need to resubscribe to the new profile UCID.
        if (handler.isSubscribed && handler.currentPlayerId != currentPlayerId) {
            Log.debug("nf_socialSubscriptionHandler", "Profile switch detected, resubscribing. Old: ${handler.currentPlayerId}, New: $currentPlayerId")
            // The old subscriptions are dropped before the flag is cleared, so the code below
            // subscribes again under the new ID instead of returning early.
            handler.unsubscribeFromTopics()
            handler.isSubscribed = false
        } else if (handler.isSubscribed) {
            Log.debug("nf_socialSubscriptionHandler", "Already subscribed to Topics with same profile, skip source: $source")
            return
        }

        Log.debug("nf_socialSubscriptionHandler", "Subscribe to Topics source: $source")

        // Cancel existing listeners before starting new ones
        handler.echoJob?.cancel()
        // Both collectors are cancelled before resubscribing, so flows from the previous player ID
        // do not keep delivering events alongside the new ones.
        handler.echoJob = null

        handler.subscriptionJob?.cancel()
        handler.subscriptionJob = null

        // The agent is looked up by its type. If the platform, registry or agent is missing,
        // the non-null cast throws instead of skipping the subscription.
        val nrtsAgent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(NrtsAgent::class.java) as NrtsAgent

        // With no player ID nothing is subscribed, yet isSubscribed is still set below, so a later
        // call resubscribes only once the player ID differs from the stored one.
        if (currentPlayerId != null) {
            handler.currentPlayerId = currentPlayerId

            // The echo topic is left out here. Every other topic gets a flow keyed by its name,
            // and its signature carries the player ID in the ucid field.
            handler.topics.forEach { topic->
                if (topic != "ngp-sdk-echo") {
                    // Writes to subscribedTopics hold handler.lock, matching the locked snapshot
                    // the collector takes, so the collector's copy is not taken mid-update.
                    synchronized(handler.lock) {
                        // The cast to NrtsAgentImpl throws if the registry returns a different
                        // NrtsAgent implementation.
                        handler.subscribedTopics[topic] = (nrtsAgent as NrtsAgentImpl).subscribe(
                            NrtsSubscriptionRequest(
                                topic,
                                JsonSignature(JSONObject().apply { put("ucid", currentPlayerId) })
                            )
                        )
                    }
                }
            }

            // Registers the full topic list, echo topic included, with the same factory whose
            // messageTypes map the collector uses to detect repeats.
            handler.echoMessageFactory.register(handler.topics)
        }

        // Set whether or not a player ID was present; the early return at the top relies on it.
        handler.isSubscribed = true

        val alreadyOn = handler.echoJob != null
        Log.debug("nf_socialSubscriptionHandler", "collectEvents alreadyOn: $alreadyOn")

        if (!alreadyOn) {
            // Launched on handler, so it ends when that scope is cancelled or when the next call
            // cancels echoJob.
            handler.echoJob = handler.launch {
                // Take a snapshot of the current topics map to avoid concurrent modification
                val currentTopics = synchronized(handler.lock) {
                    handler.subscribedTopics.toMap()
                }
                // Starts one async child per topic. awaitAll keeps echoJob active until every
                // topic flow completes, and a null flow finishes its child immediately.
                currentTopics.map { (topicName, flow)->
                    async {
                        flow?.collect(
                            object : FlowCollector<NrtsEvent> {
                                override suspend fun emit(value: NrtsEvent) {

                                    Log.debug("nf_socialSubscriptionHandler", "Received event $value for topic $topicName")

                                    // Skip an event identical to the last one received on the same topic
                                    var repeated = false
                                    // The newest event is always stored per topic, so a repeat is
                                    // judged only against the event just before it: A, A, B, A
                                    // delivers A, B, A. Events that are not NrtsTopicEvent are
                                    // never treated as repeats.
                                    run {
                                        if (value is NrtsTopicEvent) {
                                            val topicData = value
                                            val prev: NrtsTopicEvent? = handler.echoMessageFactory.messageTypes[topicName]
                                            if (prev != null) {
                                                // All three fields must match, so an event with the
                                                // same messageId but a new timestamp still counts as
                                                // new.
                                                repeated =
                                                    (
                                                        prev.messageId == topicData.messageId &&
                                                            prev.timestamp == topicData
                                                                .timestamp &&
                                                            prev.messageType == topicData.messageType
                                                        )
                                                handler.echoMessageFactory.messageTypes[topicName] = value
                                                return@run
                                            }
                                            handler.echoMessageFactory.messageTypes[topicName] = value
                                        }
                                    }

                                    if (!repeated) {
                                        val socialScope = handler.socialNrtsEventHandler
                                        // Events arriving before the social handler is connected
                                        // are logged and dropped, not queued, and they have
                                        // already replaced the stored previous event.
                                        if (!socialScope.connected) {
                                            Log.error(
                                                "nf_SocialNrtsEventHandlerImpl",
                                                "Not initialized,$topicName, $value"
                                            )
                                            return
                                        }

                                        // This is a substring match, so any topic name containing
                                        // the echo name stops here, before the web view and the
                                        // social actions.
                                        if (topicName.contains("ngp-sdk-echo")) {
                                            return
                                        }

                                        // Forward the event payload to the social web view.
                                        if (SocialFeatures.isWebViewEventsEnabled()) {
                                            // With the feature flag on, the raw payload data goes
                                            // to the web view first; the typed handling below runs
                                            // either way.
                                            val topicData = value as? NrtsTopicEvent
                                            topicData?.let {
                                                val payload = it.payload
                                                payload?.let {
                                                    val socialWebView = socialScope.webViewLazy.value
                                                    socialWebView.onNrtsEvent(payload.data)
                                                }
                                            }
                                        }

                                        val topicData = value as? NrtsTopicEvent
                                        topicData?.let {
                                            // Null unless both player IDs are in the payload; in
                                            // that case the event is skipped without a log.
                                            val eventData = getNrtsEventData(topicName, it)
                                            eventData?.let { data ->
                                                val socialTopic = SocialTopic.values().firstOrNull {
                                                    topicName.contains(it.value)
                                                }
                                                // A missing user agent or profile skips dispatch
                                                // without a log.
                                                val currentProfile = with(socialScope) { userAgent?.currentProfile }
                                                currentProfile?.let { profile->
                                                    // Ignore NRTS events that is not for our profile.
                                                    if (profile.ucid != data.targetPlayerId) {
                                                        Log.debug("nf_SocialNrtsEventHandlerImpl", "got nrtsEvent for wrong profile")
                                                        return@let
                                                    }

                                                    // Handle topics triggered by NRTS for this user.
                                                    when (socialTopic) {
                                                        // Each branch launches its action in the social
                                                        // handler's scope with the current profile's ucid as
                                                        // player ID, so the collector moves on without
                                                        // waiting for the action to finish.
                                                        SocialTopic.FRIENDSHIP_REMOVED -> {
                                                            val playerId = profile.ucid
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handleFriendshipRemovedEvent: socialEvent: $socialTopic, eventData: $data")
                                                            socialScope.launch {
                                                                ClearConnectionLambda(socialScope, data, playerId)()
                                                            }
                                                        }
                                                        SocialTopic.INVITE_RECEIVED -> {
                                                            val playerId = profile.ucid
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handleInviteReceivedEvent: socialEvent: $socialTopic, eventData: $data")
                                                            socialScope.launch {
                                                                IncomingInviteLambda(socialScope, data, playerId)()
                                                            }
                                                        }
                                                        SocialTopic.INVITE_WITHDRAWN -> {
                                                            val playerId = profile.ucid
                                                            // This topic is only logged; no action is launched.
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "todo handleInviteWithdrawnEvent: $data")
                                                        }
                                                        SocialTopic.INVITE_ACCEPTED -> {
                                                            val playerId = profile.ucid
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handleInviteAcceptedEvent: socialEvent: $socialTopic, eventData: $data")
                                                            socialScope.launch {
                                                                ConnectedStatusLambda(socialScope, data, playerId)()
                                                            }
                                                        }
                                                        SocialTopic.BLOCKED -> {
                                                            val playerId = profile.ucid
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handleBlockedEvent: socialEvent: $socialTopic, eventData: $data")
                                                            socialScope.launch {
                                                                BlockPlayerAction(socialScope, playerId, data)()
                                                            }
                                                        }
                                                        SocialTopic.UNBLOCKED -> {
                                                            val playerId = profile.ucid
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handleUnBlockedEvent: socialEvent: $socialTopic, eventData: $data")
                                                            socialScope.launch {
                                                                PlayerEntryLookupLambda(socialScope, playerId, data)()
                                                            }
                                                        }
                                                        SocialTopic.PRESENCE -> {
                                                            val playerId = profile.ucid
                                                            val event = value as NrtsTopicEvent
                                                            // optString yields an empty string when the key is
                                                            // absent, so a missing presenceState, or any value
                                                            // other than ONLINE such as AWAY, counts as OFFLINE.
                                                            val presenceStatus = if (event.payload.data.optString("presenceState") == "ONLINE") {
                                                                PresenceStatus.ONLINE
                                                            } else {
                                                                // all non online statuses are considered offline
                                                                PresenceStatus.OFFLINE
                                                            }

                                                            // toIntOrNull maps "42" to 42 and a missing or
                                                            // non-numeric gameId to null.
                                                            val gameId = event.payload.data.optString("gameId").toIntOrNull()
                                                            Log.debug("nf_SocialNrtsEventHandlerImpl", "handlePresenceEvent: topicData: $event, eventData: $data")
                                                            socialScope.launch {
                                                                PresenceUpdateLambda(socialScope, playerId, data, presenceStatus, gameId)()
                                                            }
                                                        }
                                                        else -> {
                                                            // Reached for a null socialTopic and for any
                                                            // constant without its own branch.
                                                            Log.warn("nf_SocialNrtsEventHandlerImpl", "Unhandled topic: $socialTopic, $data")
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }.awaitAll()
            }
        }

        // The results collector runs on handler as its own job, apart from echoJob.
        if (handler.subscriptionJob == null) {
            val job = handler.launch {
                // subscriptionManager is read through .value, and its subscriptionResults flow is
                // collected for as long as this job lives.
                val manager = (nrtsAgent as NrtsAgentImpl).subscriptionManager.value
                manager.subscriptionResults.collect(
                    object : FlowCollector<SubscriptionResult> {
                        override suspend fun emit(value: SubscriptionResult) {
                            when (value) {
                                is SubscriptionSuccess -> {
                                    Log.debug("nf_socialSubscriptionHandler", "Subscription successful! topic: ${value.topic}")
                                    if (value.topic == "ngp-sdk-echo") {
                                        // A success for the echo topic schedules echoRunnable on
                                        // the main handler 30000 ms (30 s) later; results for
                                        // other topics are only logged.
                                        MainHandler.handler.postDelayed(handler.echoRunnable, 30000L)
                                    }
                                }
                                is SubscriptionFailure -> {
                                    Log.debug("nf_socialSubscriptionHandler", "Subscription failed topic: ${value.topic}")
                                }
                            }
                        }
                    }
                )
            }
            handler.subscriptionJob = job
        }
    }

    // Reads the event data from the topic payload; null unless both player IDs are present.
    private fun getNrtsEventData(topicName: String, topicData: NrtsTopicEvent): NrtsEventData? {
        val json = topicData.payload.data
        Log.debug("nf_SocialNrtsEventHandlerImpl", "getNrtsEventData: $json")
        // targetTopic falls back to the subscribed topic name when the payload does not name one.
        val targetTopic = json.optString("targetTopic", topicName)
        val targetPlayerId = json.optString("targetPlayerId")
        val playerId = json.optString("playerId")
        // updatedAt falls back to the time of parsing when the payload lacks it.
        val updatedAt = json.optLong("updatedAt", System.currentTimeMillis())
        // optString returns an empty string for absent keys, so a payload with targetPlayerId "p1"
        // but no playerId yields null.
        return if (targetPlayerId.isNotEmpty() && playerId.isNotEmpty()) {
            NrtsEventData(targetTopic, targetPlayerId, playerId, updatedAt)
        } else {
            null
        }
    }
}
