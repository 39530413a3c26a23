/*
 * Holds the game SDK's config agent. It lazily creates one ConfigState that keeps the server's
 * config (sdkConfig) and the config the SDK works from (storedConfig). At init it registers a
 * ConfigUserStatusListener with the UserAgent, whose login and logout callbacks come back as
 * SignInCompleteEvent and LogoutEvent through handleEvent. User change and logout copy chosen
 * fields from sdkConfig onto storedConfig. The companion builds the device parameters as
 * NGPAndroidSdkConfigParams, and falls back to all-Absent parameters if any step throws.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.webkit.WebView
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnBase
import com.netflix.mediaclient.service.user.ConfigGate
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceInfoUtil
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigAgent2(context: PlatformClientContext, list: List<*>, val ioDispatcher: CoroutineDispatcher, dispatcher: CoroutineContext) : AgentBase(context, list, dispatcher), ConfigAgent {
    private val agentName: String = SocialFlagFlow.decodeString("")
    /**
     * When non-null, fetchCachedData returns this at once without touching ioDispatcher.
     */
    var cachedData: GameSummary? = null
    /** What the SDK shows after sign-in, as this config sets it ([mode]); off while the device has no network at first use. */
    internal val postLoginNavigationManager: Lazy<ConfigGate> = lazy { ConfigAgent2.Companion.createUserAgent(this, context) }
    var gameTrialStatus: NGP_GameTrialStatus = NGP_GameTrialStatus.NONE
    /**
     * Stays null when the registry has no UserAgent, and then the listener is never registered.
     */
    var userAgent: UserAgent? = null
    var userStatusListener: ConfigUserStatusListener? = null
    /**
     * Created on first access from the application context. configState, hasSocialFlag, mode and
     * every handleEvent branch share this one instance.
     */
    internal val storeLazy: Lazy<ConfigState> = lazy { ConfigAgent2.Companion.createStore(context) }
    private val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Looked up at most once, on the first buildDeviceInfo call. It is null when there is no
     * WebView package or the lookup throws.
     */
    private val webViewPackageLazy: Lazy<PackageInfo?> = lazy { ConfigAgent2.Companion.loadWebViewPackage() }

    override fun getAgentName(): String = agentName

    /** The config the agent holds (the server's and the one the SDK works with). */
    override val configState: ConfigState
        get() = storeLazy.value

    /** The post-login navigation the active config asks for. */
    val mode: ConfigMode
        get() = ConfigMode.of(configState.activeConfig)

    /**
     * True only if some entitlement has namespace SOCIAL and enabled exactly true; a null enabled
     * counts as off. Example: [{SOCIAL, null}, {SOCIAL, true}] gives true, and null entitlements
     * give false.
     */
    fun hasSocialFlag(): Boolean {
        val entitlements = storeLazy.value.activeConfig.ngpFeatureEntitlements?.entitlements ?: return false
        if (entitlements.isNotEmpty()) {
            for (entry in entitlements) {
                if (entry.namespace == NamespaceType.SOCIAL && entry.enabled == true) {
                    return true
                }
            }
        }
        return false
    }

    /** The social UI the active config names (its ngpSocialExperience), or null when it names none. */
    fun socialMode(): String? = configState.activeConfig.ngpSocialExperience?.value as? String

    suspend fun fetchCachedData(): GameSummary? {
        val u = cachedData
        if (u == null) {
            // Loads on ioDispatcher so the caller's thread does not run the load.
            return withContext(ioDispatcher) { loadCachedData(this@ConfigAgent2) }
        }
        return u
    }

    /** Fetches the config at start and follows the user's sign-in and sign-out. */
    override fun doInit() {
        val listener = ConfigUserStatusListener(this)
        userStatusListener = listener
        // The listener is attached before the first refresh starts, so a login during that refresh
        // is still seen.
        userAgent = agentRegistry.getAgent(UserAgent::class.java)?.also { it.addListener(listener) }
        launch {
            refreshConfigTask(this@ConfigAgent2)
            // Runs only after the first refreshConfigTask returns inside the launched coroutine,
            // so doInit itself returns before either finishes.
            super.doInit()
        }
    }

    override fun refreshConfig() {
        // Returns at once. Unlike handleEvent(reason), it neither suspends nor moves to
        // ioDispatcher itself.
        launch { refreshConfigTask(this@ConfigAgent2) }
    }

    /** Fetches the config again ([reason]: the app came to the foreground...). */
    suspend fun handleEvent(reason: ConfigRefreshReason) {
        withContext(ioDispatcher) { refreshConfigTask(this@ConfigAgent2) }
    }

    /**
     * Handles each event kind by one branch. Any ConfigEvent not listed throws
     * NoWhenBranchMatchedException.
     */
    suspend fun handleEvent(event: ConfigEvent) {
        when (event) {
            LoginEvent -> {
                // Only forces creation of the ConfigState; no config field changes.
                storeLazy.value
            }
            UserChangedEvent -> {
                val last = storeLazy.value
                val incoming = last.sdkConfig
                val current = last.storedConfig
                // Replaces six fields with the server's values, including attribution and player
                // gate. Every other field of storedConfig is kept by copy.
                last.storedConfig = current.copy(
                    ngpHomeExperience = incoming.ngpHomeExperience,
                    ngpPostLoginNavigation = incoming.ngpPostLoginNavigation,
                    isPlayerAttributionEnabled = incoming.isPlayerAttributionEnabled,
                    ngpFeatureEntitlements = incoming.ngpFeatureEntitlements,
                    ngpSocialExperience = incoming.ngpSocialExperience,
                    ngpPlayerGateConfig = incoming.ngpPlayerGateConfig
                )
            }
            SignInCompleteEvent -> {
                // Refreshes the signed-in config on ioDispatcher; the caller suspends until it
                // ends.
                withContext(ioDispatcher) { refreshSignedInConfig(this@ConfigAgent2) }
            }
            LogoutEvent -> {
                val last = storeLazy.value
                val incoming = last.sdkConfig
                val current = last.storedConfig
                // Unlike UserChangedEvent, this keeps isPlayerAttributionEnabled and
                // ngpPlayerGateConfig from storedConfig, so those two survive logout while the
                // other four take sdkConfig's values.
                last.storedConfig = current.copy(
                    ngpHomeExperience = incoming.ngpHomeExperience,
                    ngpPostLoginNavigation = incoming.ngpPostLoginNavigation,
                    isPlayerAttributionEnabled = current.isPlayerAttributionEnabled,
                    ngpFeatureEntitlements = incoming.ngpFeatureEntitlements,
                    ngpSocialExperience = incoming.ngpSocialExperience,
                    ngpPlayerGateConfig = current.ngpPlayerGateConfig
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        @JvmStatic
        fun buildDeviceInfo(agent: ConfigAgent2): NGPAndroidSdkConfigParams {
            // Any exception in any field drops all ten, so a failing WebView or reflective lookup
            // also loses RAM and model.
            return try {
                val totalRamMb = DeviceUtils.getTotalMemoryMb(agent.baseContext).toInt()
                val totalRam = Optional.presentIfNotNull(totalRamMb)
                // Trimming every char <= ' ' strips spaces and control characters at both ends, as
                // String.trim does in Java.
                val manufacturer = Optional.presentIfNotNull(Build.MANUFACTURER.trim { it <= ' ' })
                val model = Optional.presentIfNotNull(Build.MODEL.trim { it <= ' ' })
                val sdkVersion = Optional.presentIfNotNull(Build.VERSION.SDK_INT)
                val firstProperty = Optional.presentIfNotNull(DeviceUtil.invokeReflectiveMethod(SocialFlagFlow.decodeString("")))
                val secondProperty = Optional.presentIfNotNull(DeviceUtil.invokeReflectiveMethod(SocialFlagFlow.decodeString("")))
                val deviceAuthAgent = agent.agentRegistry.getAgent(DeviceAuthAgent::class.java)
                // Absent when the registry has no DeviceAuthAgent.
                val formFactor = Optional.presentIfNotNull(if (deviceAuthAgent != null) DeviceInfoUtil.normalize(deviceAuthAgent.deviceType) else null)
                val modelName = Optional.presentIfNotNull(EsnBase.buildDeviceName())
                val webViewPackage = agent.webViewPackageLazy.value
                val webViewPackageName = Optional.presentIfNotNull(webViewPackage?.packageName)
                val webViewVersionName = Optional.presentIfNotNull(webViewPackage?.versionName)
                // Arguments are positional, so the WebView values come before formFactor and
                // modelName in this order.
                NGPAndroidSdkConfigParams(totalRam, manufacturer, model, sdkVersion, firstProperty, secondProperty, webViewPackageName, webViewVersionName, formFactor, modelName)
            } catch (ex: Exception) {
                val logger = ConfigState.errorLogger
                logger.logErrorEvent(SocialFlagFlow.decodeString(""), ex)
                // The fallback keeps the same ten slots, each Absent.
                NGPAndroidSdkConfigParams(Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent)
            }
        }

        @JvmStatic
        fun createStore(context: PlatformClientContext): ConfigState {
            // Uses the application context so the store holds no shorter-lived context.
            val groupContext: Context = context.applicationContext
            return ConfigState(groupContext)
        }

        @JvmStatic
        fun loadWebViewPackage(): PackageInfo? {
            return try {
                // Any exception from the lookup yields null, the same as having no WebView
                // package.
                WebView.getCurrentWebViewPackage()
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        internal fun createUserAgent(agent: ConfigAgent2, services: PlatformClientContext): ConfigGate {
            return ConfigGate(agent) { ConfigAgent2.Companion.isAvailable(services) }
        }

        @JvmStatic
        fun isAvailable(context: PlatformClientContext): Boolean {
            // Reads connectivity through the application context at call time.
            return NetworkUtil.isNetworkAvailable(context.applicationContext)
        }
    }
}

/** The name the access service uses for the config agent. */
typealias ConfigAgentImpl = ConfigAgent2
