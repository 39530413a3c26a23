/*
 * Part of the backend stand-in (see BackendStandIn.kt): the device's own requests (J36), which are
 * plain JSON posts, not GraphQL operations:
 * - DRM provisioning ("/provisioning", the URL the Widevine device stand-in, stubs/device, hands
 *   out): the SDK posts {<hidden key>: "<the device's provisioning request>"}; the request is
 *   JSON {deviceId, publicKey}. The answer is the device certificate {certificate, signature}:
 *   certificate = JSON {deviceId, publicKey}, signed SHA256withECDSA with the provisioning key
 *   (one for the process), whose public half the device trusts (set here, as a device maker would
 *   install it). Provisioned devices are kept in records("devices").
 * - MSL appboot (the MSL client's appboot body: {esn, profileGuid?, userId?, provisioningData?,
 *   keyRequest?}): the ESN is recorded in records("appboot") (ESN -> the number of boots) and the
 *   answer is {serverTime} (seconds), the server clock the platform syncs with, and, when the body
 *   has a Widevine key request, "keyResponse": the key request ({request, signature}, request =
 *   {deviceId, certificate, certificateSignature, publicKey, initData}) must carry a certificate
 *   signed with the provisioning key for that device, and be signed with the certificate's key; the server makes an ECDH key, derives the MSL
 *   encryption and HMAC keys as the device does (HmacSHA256(ECDH secret, key id)) and answers
 *   {masterToken, keyResponse: base64 of {publicKey, keyIds}, encryptionKeyId, hmacKeyId}. The
 *   master token (base64 of {esn, serial, issued}) and the keys it stands for are kept in
 *   records("mslMasterTokens"); [verifyMslSignature] checks a signature made with them.
 */
package backend

import device.WidevineDevice
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.Base64

/** The provisioning key: one for the process, as the device keeps its certificate from one backend to the next. */
private val authority by lazy { KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), SecureRandom()) }.generateKeyPair() }

fun BackendStandIn.registerDeviceOperations() {
    val devices = records("devices")   // device id -> its certificate
    val boots = records("appboot")     // ESN -> appboot count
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
        val body = JSONObject(request.body)
        val esn = body.getString("esn")
        (config["appbootDelayMs"] as? Int)?.let { Thread.sleep(it.toLong()) }   // a slow backend, when a test asks for one
        boots[esn] = ((boots[esn] as? Int) ?: 0) + 1
        val answer = JSONObject().put("serverTime", System.currentTimeMillis() / 1000)
        if (body.has("keyRequest")) answer.put("keyResponse", mslKeyExchange(esn, Base64.getDecoder().decode(body.getString("keyRequest"))))
        answer.toString()
    }
}

private fun BackendStandIn.mslKeyExchange(esn: String, keyRequest: ByteArray): JSONObject {
    val signed = JSONObject(String(keyRequest))
    val request = JSONObject(signed.getString("request"))
    val certificate = request.getString("certificate")
    val issued = Signature.getInstance("SHA256withECDSA").run {
        initVerify(authority.public); update(certificate.toByteArray()); verify(Base64.getDecoder().decode(request.getString("certificateSignature")))
    }
    require(issued && JSONObject(certificate).getString("deviceId") == request.getString("deviceId")) { "the device certificate was not issued for this device" }
    val keys = KeyFactory.getInstance("EC")
    val deviceKey = keys.generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(JSONObject(certificate).getString("publicKey"))))
    val verified = Signature.getInstance("SHA256withECDSA").run {
        initVerify(deviceKey); update(signed.getString("request").toByteArray()); verify(Base64.getDecoder().decode(signed.getString("signature")))
    }
    require(verified) { "the key request is not signed by the device" }
    val ecdh = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), SecureRandom()) }.generateKeyPair()
    val devicePublic = keys.generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(request.getString("publicKey"))))
    val secret = KeyAgreement.getInstance("ECDH").run { init(ecdh.private); doPhase(devicePublic, true); generateSecret() }
    val encryptionKeyId = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val hmacKeyId = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val tokens = records("mslMasterTokens")
    val b64 = Base64.getEncoder()
    val masterToken = b64.encodeToString(JSONObject().put("esn", esn).put("serial", tokens.size + 1)
        .put("issued", System.currentTimeMillis() / 1000).toString().toByteArray())
    tokens[masterToken] = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(secret, "HmacSHA256")); doFinal(hmacKeyId) }
    val keyResponse = JSONObject().put("publicKey", b64.encodeToString(ecdh.public.encoded))
        .put("keyIds", JSONArray().put(b64.encodeToString(encryptionKeyId)).put(b64.encodeToString(hmacKeyId)))
    return JSONObject().put("masterToken", masterToken).put("keyResponse", b64.encodeToString(keyResponse.toString().toByteArray()))
        .put("encryptionKeyId", b64.encodeToString(encryptionKeyId)).put("hmacKeyId", b64.encodeToString(hmacKeyId))
}

/** Whether [signature] is the HMAC of [data] with the MSL HMAC key behind [masterToken]. */
fun BackendStandIn.verifyMslSignature(masterToken: String, data: ByteArray, signature: ByteArray): Boolean {
    val key = records("mslMasterTokens")[masterToken] as? ByteArray ?: return false
    val expected = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data) }
    return java.security.MessageDigest.isEqual(expected, signature)
}
