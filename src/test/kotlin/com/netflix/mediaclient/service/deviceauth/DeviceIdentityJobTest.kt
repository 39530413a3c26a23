package com.netflix.mediaclient.service.deviceauth

import backend.config
import backend.verifyMslSignature
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.bootedMslClient
import device.WidevineDevice
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J36: from the SDK's start, on the Widevine device stand-in (stubs/device) and the backend
 * stand-in: the device gets its ESN from the DRM's device id, is provisioned (the backend signs its
 * certificate), and MSL appboot sends the ESN and carries the Widevine key exchange that gives the
 * MSL keys and master token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class DeviceIdentityJobTest {

    @Test
    fun theSdkStartGivesTheDeviceAnEsnProvisionsItAndBootsMsl() {
        // Appboot answers slowly: with no MSL data stored yet, the platform is ready only once appboot gave the MSL keys.
        ExampleGameApplication.backend.config["appbootDelayMs"] = 2000
        val sdk = SdkFromStart()
        val registry = sdk.platform.agentRegistry
        assertTrue("MSL keys at the start", runCatching { registry.getAgent(MslAgent::class.java)!!.mslClient.getMasterTokenEncoded() }.isSuccess)

        val esn = registry.getAgent(DeviceAuthAgent::class.java)!!.esn!!
        // The ESN ends with '0' and the hash of the DRM's device id and the app's identity (its package
        // name): their hex, as the MAC's algorithm name is hidden.
        val app = RuntimeEnvironment.getApplication().packageName.toByteArray().joinToString("") { "%02X".format(it) }
        assertTrue("the ESN ends with the DRM's device id and the app: $esn", esn.endsWith("0" + WidevineDevice.deviceId + app))
        assertTrue(WidevineDevice.isProvisioned)
        assertTrue(sdk.waitFor { sdk.backend.records("appboot").containsKey(esn) })

        // The key exchange left the MSL keys in the device's DRM session: what the client signs
        // with them, the backend checks with the keys of the master token it issued.
        val msl = sdk.bootedMslClient()
        val nonce = "a nonce".toByteArray()
        assertTrue(sdk.backend.verifyMslSignature(msl.getMasterTokenEncoded(), nonce, msl.sign(nonce)))
    }
}
