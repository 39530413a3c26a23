/*
 * Stand-in for the device's Widevine DRM plugin (the CDM behind android.media.MediaDrm), which the
 * JVM that hosts the SDK here (Robolectric) doesn't have: Robolectric 4.18.1 has no MediaDrm
 * shadow, so every MediaDrm call would be a native no-op. The tests' Robolectric shadow
 * (src/test/kotlin/device/ShadowWidevineMediaDrm.kt, registered in robolectric.properties) hands
 * MediaDrm's calls to this one software device. Real crypto through the JDK, no canned answers:
 * - identity: a random 16-byte device unique id made when the process starts, and its hex form as
 *   the device id string. The SDK's property names are hidden strings (blank at run time): a blank
 *   name reads the device id, as the SDK reads it.
 * - provisioning: the device starts unprovisioned (key requests throw [NotProvisioned]). Its
 *   provisioning request is JSON {deviceId, publicKey} with a new EC P-256 device key; the
 *   provisioning server (the backend stand-in, which sets [provisioningUrl] and [provisioningAuthority]
 *   as the device maker would install them) answers {certificate, signature}: the certificate
 *   (JSON {deviceId, publicKey}) signed SHA256withECDSA by the authority. The device keeps it only if
 *   the signature verifies and it names this device and its key.
 * - key exchange: a key request is JSON {request, signature}: request = {deviceId, certificate,
 *   certificateSignature, publicKey (a new ECDH key of the session), initData}, signed with the
 *   device key. A key response
 *   is JSON {publicKey (the server's ECDH key), keyIds: [..]}: each key is HmacSHA256(ECDH secret,
 *   keyId); they are kept under a new key set id (for restoreKeys).
 * - generic crypto on a session's keys: AES (first 16 bytes of the key) in the session's cipher
 *   mode (AES/CBC/NoPadding when the SDK's algorithm name is blank) and HmacSHA256 signatures.
 */
package device

import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object WidevineDevice {
    /** The Widevine system id, the only scheme this device supports. */
    val WIDEVINE: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

    class NotProvisioned(message: String) : Exception(message)
    class Denied(message: String) : Exception(message)

    private val random = SecureRandom()
    val uniqueId: ByteArray = ByteArray(16).also { random.nextBytes(it) }
    val deviceId: String = uniqueId.joinToString("") { "%02X".format(it) }

    /** Where provisioning requests go, and whose signature on a device certificate the device trusts. */
    @Volatile var provisioningUrl: String = ""
    @Volatile var provisioningAuthority: PublicKey? = null

    private var deviceKey: KeyPair? = null
    @Volatile var certificate: String? = null
        private set
    private var certificateSignature: String? = null
    val isProvisioned: Boolean get() = certificate != null

    private class Session {
        var ecdh: KeyPair? = null
        val keys = ConcurrentHashMap<String, ByteArray>()
        var cipher = "AES/CBC/NoPadding"
        var mac = "HmacSHA256"
    }
    private val sessions = ConcurrentHashMap<String, Session>()
    private val keySets = ConcurrentHashMap<String, Map<String, ByteArray>>()

    fun isSupported(scheme: UUID) = scheme == WIDEVINE

    fun property(name: String): String = when (name) {
        "vendor" -> "stand-in"
        "version" -> "1.0"
        "description" -> "software Widevine stand-in"
        "algorithms" -> "AES/CBC/NoPadding,HmacSHA256"
        "securityLevel" -> "L3"
        "deviceUniqueId", "" -> deviceId
        else -> throw IllegalStateException("no property $name")
    }

    fun byteProperty(name: String): ByteArray = when (name) {
        "deviceUniqueId", "provisioningUniqueId", "" -> uniqueId.copyOf()
        else -> throw IllegalStateException("no property $name")
    }

    fun openSession(): ByteArray = ByteArray(16).also { random.nextBytes(it); sessions[hex(it)] = Session() }

    fun closeSession(sessionId: ByteArray) { sessions.remove(hex(sessionId)) }

    private fun session(sessionId: ByteArray) = sessions[hex(sessionId)] ?: throw IllegalStateException("no open session")

    @Synchronized
    fun provisionRequest(): ByteArray {
        val key = deviceKey ?: ec("EC").also { deviceKey = it }
        return JSONObject().put("deviceId", deviceId).put("publicKey", b64(key.public.encoded)).toString().toByteArray()
    }

    @Synchronized
    fun provideProvisionResponse(response: ByteArray) {
        val answer = try { JSONObject(String(response)) } catch (e: Exception) { throw Denied("not a provisioning response") }
        val cert = answer.optString("certificate")
        val authority = provisioningAuthority ?: throw Denied("no provisioning authority is trusted")
        val key = deviceKey ?: throw Denied("no provisioning request was made")
        val signed = Signature.getInstance("SHA256withECDSA").run {
            initVerify(authority); update(cert.toByteArray())
            try { verify(unb64(answer.optString("signature"))) } catch (e: Exception) { false }
        }
        val named = signed && JSONObject(cert).let { it.optString("deviceId") == deviceId && it.optString("publicKey") == b64(key.public.encoded) }
        if (!named) throw Denied("the certificate is not signed for this device")
        certificate = cert
        certificateSignature = answer.optString("signature")
    }

    fun keyRequest(sessionId: ByteArray, initData: ByteArray?): ByteArray {
        val cert = certificate ?: throw NotProvisioned("the device is not provisioned")
        val session = session(sessionId)
        val ecdh = ec("EC").also { session.ecdh = it }
        val request = JSONObject().put("deviceId", deviceId).put("certificate", cert).put("certificateSignature", certificateSignature)
            .put("publicKey", b64(ecdh.public.encoded)).put("initData", b64(initData ?: ByteArray(0))).toString()
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(deviceKey!!.private); update(request.toByteArray()); sign()
        }
        return JSONObject().put("request", request).put("signature", b64(signature)).toString().toByteArray()
    }

    fun provideKeyResponse(sessionId: ByteArray, response: ByteArray): ByteArray {
        val session = session(sessionId)
        val ecdh = session.ecdh ?: throw IllegalStateException("no key request is pending")
        val answer = JSONObject(String(response))
        val serverKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(unb64(answer.getString("publicKey"))))
        val secret = KeyAgreement.getInstance("ECDH").run { init(ecdh.private); doPhase(serverKey, true); generateSecret() }
        val ids: JSONArray = answer.getJSONArray("keyIds")
        for (i in 0 until ids.length()) {
            val keyId = unb64(ids.getString(i))
            session.keys[hex(keyId)] = hmac(secret, keyId)
        }
        val keySetId = ByteArray(16).also { random.nextBytes(it) }
        keySets[hex(keySetId)] = HashMap(session.keys)
        return keySetId
    }

    fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        session(sessionId).keys.putAll(keySets[hex(keySetId)] ?: throw IllegalArgumentException("no such key set"))
    }

    fun removeKeys(keySetId: ByteArray) { keySets.remove(hex(keySetId)) }

    fun setAlgorithms(sessionId: ByteArray, cipher: String?, mac: String?) {
        val session = session(sessionId)
        if (!cipher.isNullOrBlank()) session.cipher = cipher
        if (!mac.isNullOrBlank()) session.mac = mac
    }

    fun encrypt(sessionId: ByteArray, keyId: ByteArray, input: ByteArray, iv: ByteArray) = aes(Cipher.ENCRYPT_MODE, sessionId, keyId, input, iv)

    fun decrypt(sessionId: ByteArray, keyId: ByteArray, input: ByteArray, iv: ByteArray) = aes(Cipher.DECRYPT_MODE, sessionId, keyId, input, iv)

    fun sign(sessionId: ByteArray, keyId: ByteArray, message: ByteArray): ByteArray {
        val session = session(sessionId)
        return Mac.getInstance(session.mac).run { init(SecretKeySpec(key(session, keyId), session.mac)); doFinal(message) }
    }

    fun verify(sessionId: ByteArray, keyId: ByteArray, message: ByteArray, signature: ByteArray) =
        java.security.MessageDigest.isEqual(sign(sessionId, keyId, message), signature)

    private fun aes(mode: Int, sessionId: ByteArray, keyId: ByteArray, input: ByteArray, iv: ByteArray): ByteArray {
        val session = session(sessionId)
        return Cipher.getInstance(session.cipher).run {
            init(mode, SecretKeySpec(key(session, keyId).copyOf(16), "AES"), IvParameterSpec(iv)); doFinal(input)
        }
    }

    private fun key(session: Session, keyId: ByteArray) = session.keys[hex(keyId)] ?: throw IllegalStateException("no key with that id is loaded")

    private fun ec(algorithm: String): KeyPair =
        KeyPairGenerator.getInstance(algorithm).apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()

    private fun hmac(key: ByteArray, data: ByteArray) = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data) }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
    private fun unb64(text: String) = Base64.getDecoder().decode(text)
}
