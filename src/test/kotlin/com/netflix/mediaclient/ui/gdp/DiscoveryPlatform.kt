package com.netflix.mediaclient.ui.gdp

import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.accounts
import backend.currentProfile
import backend.registerAll
import backend.signIn
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformFactory
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.session.Session2
import kotlinx.coroutines.Dispatchers

/**
 * The platform the discovery screens run on: the factory's network, session, config and games
 * agents with the stand-in's account signed in (the signed-in user agent of [SignedInPlatform]
 * stands in for UserAgentImpl, which the factory doesn't start yet), made the process's platform
 * as NetflixPlatformProvider would. The games agent's start fills in the discovery repository's
 * user agent and GraphQL clients.
 */
class DiscoveryPlatform {
    val backend = BackendStandIn().apply { registerAll() }
    val platform: NetflixPlatformImpl
    val games: GamesSocialAgent

    init {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        ctx.getSharedPreferences("", 0).edit().putString("", backend.url).commit()  // PrefsUtils writes no blank key
        backend.signIn(backend.accounts.values.first() as backend.Account)
        val gameAppContext = GameAppContext(ctx, JsonUtils.gson).also { GameAppContext.instance = it }
        val network = GraphQLAgent(gameAppContext, NetflixPlatformFactory.networkInterceptors,
            NetflixPlatformFactory::createGraphQLRepository, HttpClientProvider(ctx))
        // The games agent starts once the network and config agents are ready (its start reads both).
        games = GamesSocialAgent(gameAppContext, listOf(GraphQLAgent::class.java, ConfigAgent2::class.java))
        platform = NetflixPlatformImpl(gameAppContext,
            listOf(network, Session2(gameAppContext, NetflixPlatformFactory.sessionHandlers), games,
                ConfigAgent2(gameAppContext, NetflixPlatformFactory.configHandlers, Dispatchers.IO, Dispatchers.IO)),
            listOf(SignedInPlatform.SignedInUser(gameAppContext, backend.currentProfile()!!.guid)))
        // The provider keeps the process's one platform; its setter is private to the factory path.
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }
            .set(NetflixPlatformProvider, platform)
        platform.start()
        SignedInPlatform.await { games.discoveryUi.userAgent != null && runCatching { games.discoveryUi.apiHolder.artworkRequestFactory }.isSuccess }
    }

    fun close() {
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }
            .set(NetflixPlatformProvider, null)
        backend.close()
    }
}
