/*
 * Adapts the app's user, preference, network and crypto-session services to the
 * MslClientServiceProvider interface that the MSL client queries. The constructor builds one
 * default MslCryptoProvider from the shared CryptoSessionHolder instance and caches it under
 * getProviderKey. It also builds an AndroidPersistenceProvider and a ServiceLocator over the
 * NetworkAgent, which the plain getters hand out. The named provider lookup reads that cache, or
 * fills it from a new crypto session. The ESN migration methods write preference flags, then
 * either end the process or report a crypto error. The companion's string constants are assigned
 * when the class loads, so they are set before any constructor reads getProviderKey.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.UserCrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoSessionHolder
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.msl.client.params.CryptoManagerProvider
import com.netflix.msl.client.params.DataPersistenceProvider
import com.netflix.msl.client.params.MslClientServiceProvider
import com.netflix.msl.client.params.NetworkProvider
import com.netflix.msl.keyx.WidevineKeyRequestData

class MslServiceProvider(
    val context: Context,
    val userAgent: UserAgent,
    networkAgent: NetworkAgent,
    val cryptoErrorHandler: CryptoErrorHandler,
    val activityTracker: ActivityTracker?
) : MslClientServiceProvider {
    /**
     * Holds crypto providers by name; the constructor seeds it with the default provider, and
     * getCryptoManagerProvider(name) adds entries.
     */
    val cryptoManagers: HashMap<String?, MslCryptoProvider>
    val defaultCryptoProvider: MslCryptoProvider
    val dataPersistence: AndroidPersistenceProvider
    val mslNetworkProvider: ServiceLocator

    override fun getCurrentProfileGuid(): String? {
        return userAgent.currentProfileGuid
    }

    override fun getKeyRequestData(): WidevineKeyRequestData {
        // Reads the shared session under the CryptoSessionHolder class lock, the same lock the
        // constructor uses, then builds the key request data outside the lock.
        val session = synchronized(CryptoSessionHolder::class.java) {
            CryptoSessionHolder.instance
        }
        return session.createKeyRequestData()
    }

    override fun getLastUserId(): String? {
        // Yields null when nothing is stored under LastUserIdKey.
        return PrefsUtils.getString2(context, LastUserIdKey, null)
    }

    override fun getMslUserCredentialRegistryUserId(): String? {
        return userAgent.getMSLUserCredentialRegistry().token
    }

    override fun getDataPersistenceProvider(): DataPersistenceProvider {
        return dataPersistence
    }

    override fun getCryptoManagerProvider(): CryptoManagerProvider {
        // Always returns the provider built in the constructor, whatever the cache holds later.
        return defaultCryptoProvider
    }

    override fun getNetworkProvider(): NetworkProvider {
        return mslNetworkProvider
    }

    // Only the default provider key is accepted; a missing provider is created from a new crypto session and cached.
    @Synchronized
    override fun getCryptoManagerProvider(name: String?): CryptoManagerProvider? {
        var provider: MslCryptoProvider?
        var isValid: Boolean
        isValid = false
        // A null or blank name leaves isValid false, so the method logs and returns null without
        // touching the cache.
        if (!StringUtils2.isBlank(name)) {
            isValid = getProviderKey == name?.trim()
        }
        if (!isValid) {
            Log.error(LogTag, Companion.LogPrefix + name + LogProviderCreated_Suffix)
            return null
        }
        provider = cryptoManagers[name]
        if (provider == null) {
            Log.debug(LogTag, Companion.LogPrefix + name + LogCreatingProvider)
            // If no session is available, provider stays null and nothing is cached, so the next
            // call with the same name tries again.
            val handler = CryptoSessionHolder.getInstance(1)
            if (handler != null) {
                Log.debug(LogTag, Companion.LogPrefix + name + getProviderName)
                provider = MslCryptoProvider(handler)
                provider.name()
                // Cached under getProviderKey, which matches the trimmed name that passed the
                // check above.
                cryptoManagers[getProviderKey] = provider
            } else {
                Log.error(LogTag, Companion.LogPrefix + name + LogProviderUnavailable)
            }
        } else {
            Log.debug(LogTag, Companion.LogPrefix + name + LogProviderInCache)
        }
        return provider
    }

    override fun logHandledException(msg: String?, throwable: Throwable?, params: Map<String, String?>?, isSessionResynced: Boolean) {
        // Builds the message as msg, then the separator, then the params map's toString; for msg
        // "x" and params {a=1} it is "x" + separator + "{a=1}", and with null params only "x" +
        // separator remains.
        val sb = StringBuilder()
        sb.append(msg).append(Companion.getExceptionMessageSeparator)
        if (params != null) {
            sb.append(params)
        }
        // The original throwable becomes the cause, so its stack trace travels with the logged
        // exception.
        val exception = Throwable(sb.toString(), throwable)
        // The cast throws ClassCastException if the registered reporter is not a
        // UserCrashReporter.
        val reporter = CrashReporterProvider.getReporter() as UserCrashReporter
        Log.debug(reporter.tag, crashLogMessage)
        CrashReporter.logException(exception)
    }

    override fun performMslLogout() {
        userAgent.requestMslLogout()
    }

    override fun requestEsnMigrationWhenPossible() {
        // The flag is persisted before the process may be killed below, so it survives the
        // restart.
        PrefsUtils.putBoolean(context, Companion.DeviceEsnMigrationPref, true)
        val tracker = activityTracker
        // The app is killed only when a tracker exists and no activity has started; with a null
        // tracker or started activities, StatusCode.E1 goes to the crypto error handler instead.
        if (tracker != null && !tracker.hasStartedActivities()) {
            Log.debug(LogTag, Companion.LogEsnMigrationWhenPossible)
            DeviceUtil.killApp(context)
        } else {
            Log.debug(LogTag, Companion.LogEsnMigration)
            cryptoErrorHandler.reportError(StatusCode.E1, null)
        }
    }

    override fun restorePreviousStateOnEsnMigrationFailure(esn: String?) {
        // Stores the given ESN as is, null included.
        PrefsUtils.putString(context, DeviceEsnRestore, esn)
    }

    override fun clearAllAuthorizationTokens() {}

    override fun getEsnFromEsnMigrationProvider(esn: String?): String? {
        return esn
    }

    companion object {
        private lateinit var getProviderKey: String
        private lateinit var LogTag: String
        private lateinit var getExceptionParamName: String
        private lateinit var crashLogMessage: String
        private lateinit var getProviderName: String
        private lateinit var LogCreatingProvider: String
        private lateinit var LogProviderCreated_Suffix: String
        private lateinit var LastUserIdKey: String
        private lateinit var LogEsnMigration: String
        private lateinit var LogProviderInCache: String
        private lateinit var LogProviderUnavailable: String
        private lateinit var DeviceEsnMigrationPref: String
        private lateinit var LogPrefix: String
        private lateinit var LogEsnMigrationWhenPossible: String
        private lateinit var DeviceEsnRestore: String
        private lateinit var getExceptionMessageSeparator: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
            // With reload true the fields are assigned once by the nested call and then again
            // below.
            if (reload) {
                initStrings(false)
            }
            LogTag = StringDecoder.decode("")
            LogEsnMigration = StringDecoder.decode("")
            LogPrefix = StringDecoder.decode("")
            LogCreatingProvider = StringDecoder.decode("")
            LogProviderInCache = StringDecoder.decode("")
            getExceptionMessageSeparator = StringDecoder.decode("")
            getExceptionParamName = StringDecoder.decode("")
            crashLogMessage = StringDecoder.decode("")
            LogProviderCreated_Suffix = StringDecoder.decode("")
            LogProviderUnavailable = StringDecoder.decode("")
            getProviderKey = StringDecoder.decode("")
            LastUserIdKey = StringDecoder.decode("")
            LogEsnMigrationWhenPossible = StringDecoder.decode("")
            DeviceEsnRestore = StringDecoder.decode("")
            getProviderName = StringDecoder.decode("")
            DeviceEsnMigrationPref = StringDecoder.decode("")
        }

        init {
            // Runs when the class loads, before any constructor, so the lateinit fields are set
            // before the instance init reads getProviderKey.
            initStrings(false)
        }
    }

    init {
        cryptoManagers = HashMap()
        dataPersistence = AndroidPersistenceProvider(context)
        val session = synchronized(CryptoSessionHolder::class.java) {
            CryptoSessionHolder.instance
        }
        defaultCryptoProvider = MslCryptoProvider(session)
        defaultCryptoProvider.name()
        // Seeding the cache lets the named lookup return the default provider without opening a
        // new session.
        cryptoManagers[getProviderKey] = defaultCryptoProvider
        mslNetworkProvider = ServiceLocator(networkAgent)
    }
}
