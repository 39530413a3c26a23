package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers

class WebSocketAgentImpl(context: PlatformClientContext, agentRegistry: List<CallbackHandler>) :
    ServiceAgent(context, agentRegistry) {
    override val agentName: String
        get() = StringDecoder.decode("")

    override fun connect() {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        webSocketClient = GameWebSocketClient(
            context.applicationContext,
            MainHandler.handler,
            ((agentHost() as AgentRegistry).agents[StringDecoder.decode("")] as DeviceAuthAgent as DeviceAuthAgent2)
                .esnProvider().esn,
            (agentHost() as AgentRegistry).agents[StringDecoder.decode("")] as UserAgent,
            (agentHost() as AgentRegistry).agents[StringDecoder.decode("")] as MslAgent,
            (agentHost() as AgentRegistry).activityTracker,
            listeners,
            Dispatchers.IO + CoroutineName(StringDecoder.decode(""))
        )
        NetflixPlatformProvider.getNetflixPlatform()?.addListener(UserAgentListener(this))
        val status = AppHolder.status
        reportStatus(status)
    }
}
