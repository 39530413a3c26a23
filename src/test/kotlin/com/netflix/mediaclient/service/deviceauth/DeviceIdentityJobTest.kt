package com.netflix.mediaclient.service.deviceauth

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.registerAll
import backend.verifyMslSignature
import com.netflix.games.NetflixGames
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.internal.NetflixSdkInitializer
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.NetflixPlatformFactory
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.mediaclient.util.JsonUtils
import device.WidevineDevice
import example.ExampleGameApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J36: device identity (ESN), Widevine provisioning and MSL appboot, from the platform's start,
 * on the Widevine device stand-in (stubs/device) and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class DeviceIdentityJobTest {

    private fun awaitStart(platform: NetflixPlatformImpl): Status? {
        var status: Status? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (status == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            status = runBlocking { withTimeoutOrNull(20) { platform.awaitStart() } }
        }
        return status
    }

    @Test
    fun theSdkStartProvisionsTheDeviceAndGivesItAnEsn() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val sdk = AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(NetflixSdkInitializer::class.java)
        val platform = sdk.sdkImpl.netflixPlatform as NetflixPlatformImpl
        assertTrue(awaitStart(platform)?.isSucceeded == true)

        val deviceAuth = platform.agentRegistry.getAgent(DeviceAuthAgent::class.java)!!
        val esn = deviceAuth.esn!!
        assertTrue("the ESN ends with the DRM's device id: $esn", esn.endsWith(WidevineDevice.deviceId))
        // Provisioned on the way (or by an earlier start in this process): the device holds the
        // certificate a backend signed for it, which it checked against the provisioning key.
        assertTrue(WidevineDevice.isProvisioned)
        assertTrue(WidevineDevice.certificate!!.contains(WidevineDevice.deviceId))
        assertTrue(NetflixGames.getInstance() === sdk)
    }

    @Test
    fun mslAppbootSendsTheDevicesEsn() {
        // The factory's device and MSL agents with its handler lists; a signed-in user agent
        // stands in for UserAgentImpl, which the factory doesn't start yet.
        val backend = BackendStandIn().apply { registerAll() }
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        ctx.getSharedPreferences("", 0).edit().putString("", backend.url + "/").commit()
        val context = GameAppContext(ctx, JsonUtils.gson).also { GameAppContext.instance = it }
        val errors = CryptoErrorHandler(ctx, DefaultClLogger())
        val agents = listOf(
            GraphQLAgent(context, NetflixPlatformFactory.networkInterceptors, NetflixPlatformFactory::createGraphQLRepository, HttpClientProvider(ctx)),
            DeviceAuthAgent2(context, NetflixPlatformFactory.deviceAuthHandlers, errors, Dispatchers.IO),
            MslAppbootAgent(context, errors, NetflixPlatformFactory.mslHandlers))
        val platform = NetflixPlatformImpl(context, agents, listOf(SignedInPlatform.SignedInUser(context, "owner")))
        platform.start()
        assertTrue(awaitStart(platform)?.isSucceeded == true)

        val esn = (agents[1] as DeviceAuthAgent2).esn!!
        SignedInPlatform.await { backend.records("appboot").containsKey(esn) }
        // Appboot's Widevine key exchange left the MSL keys in the device's DRM session: what the
        // client signs with them, the backend checks with the keys of the master token it issued.
        val msl = (agents[2] as MslAppbootAgent).mslClient
        SignedInPlatform.await { runCatching { msl.getMasterTokenEncoded() }.isSuccess }
        val nonce = "a nonce".toByteArray()
        assertTrue(backend.verifyMslSignature(msl.getMasterTokenEncoded(), nonce, msl.sign(nonce)))
        backend.close()
    }
}
