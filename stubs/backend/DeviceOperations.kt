/*
 * Part of the backend stand-in (see BackendStandIn.kt): the device's own requests (J36), which are
 * plain JSON posts, not GraphQL operations:
 * - DRM provisioning ("/provisioning", the URL the Widevine device stand-in, stubs/device, hands
 *   out): the SDK posts {<hidden key>: "<the device's provisioning request>"}; the request is
 *   JSON {deviceId, publicKey}. The answer is the device certificate {certificate, signature}:
 *   certificate = JSON {deviceId, publicKey}, signed SHA256withECDSA with this server's
 *   provisioning key, whose public half the device trusts (set here, as a device maker would
 *   install it). Provisioned devices are kept in records("devices").
 * - MSL appboot (the MSL client's appboot body: {esn, profileGuid?, userId?, provisioningData?}):
 *   the ESN is recorded in records("appboot") (ESN -> the number of boots) and the answer is
 *   {serverTime} (seconds), the server clock the platform syncs with.
 */
package backend

import device.WidevineDevice
import org.json.JSONObject
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64

fun BackendStandIn.registerDeviceOperations() {
    val devices = records("devices")   // device id -> its certificate
    val boots = records("appboot")     // ESN -> appboot count
    val authority = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), SecureRandom()) }.generateKeyPair()
    WidevineDevice.provisioningAuthority = authority.public
    WidevineDevice.provisioningUrl = "$url/provisioning"

    handle({ it.path.startsWith("/provisioning") }) { request ->
        val wrapper = JSONObject(request.body)
        val provisioning = JSONObject(wrapper.keys().asSequence().map { wrapper.getString(it) }.first())
        val deviceId = provisioning.getString("deviceId")
        val certificate = JSONObject().put("deviceId", deviceId).put("publicKey", provisioning.getString("publicKey")).toString()
        val signature = Signature.getInstance("SHA256withECDSA").run { initSign(authority.private); update(certificate.toByteArray()); sign() }
        devices[deviceId] = certificate
        JSONObject().put("certificate", certificate).put("signature", Base64.getEncoder().encodeToString(signature)).toString()
    }

    handle({ request -> runCatching { JSONObject(request.body).has("esn") }.getOrDefault(false) }) { request ->
        val esn = JSONObject(request.body).getString("esn")
        boots[esn] = ((boots[esn] as? Int) ?: 0) + 1
        JSONObject().put("serverTime", System.currentTimeMillis() / 1000).toString()
    }
}
