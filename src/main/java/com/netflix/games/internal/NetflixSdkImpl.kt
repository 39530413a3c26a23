/*
 * Builds the games SDK from a single Context. It creates or reuses the process-wide
 * GameAppContext, gets the NetflixPlatform from it, and keeps one GamesLogger and one
 * DefaultClLogger that every feature API shares. Each feature API sits in a Lazy. Its factory in
 * the private companion pulls the agents it needs from the platform's agent registry and puts
 * together data sources, services and client wrappers, but only when a caller first reads .value.
 * The init block runs after all property initializers because it comes after them in the class. It
 * starts the game SDK initializer, then configures crash reporting, error logging and QoE, and
 * finally registers headless command receivers on test builds.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.games.GamesLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.internal.headless.HeadlessCommandReceiver
import com.netflix.games.leaderboards.internal.LeaderboardsClientImpl
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.deeplinks.DeepLinksDataSource
import com.netflix.games.messaging.internal.DeepLinksClientImpl
import com.netflix.games.messaging.internal.NotificationsClientImpl
import com.netflix.games.messaging.notifications.NotificationStore
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.notifications.NotificationsDataProvider
import com.netflix.games.messaging.notifications.NotificationsPlatformProvider
import com.netflix.games.messaging.notifications.NotificationsService
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingClientImpl
import com.netflix.games.performance.crashreporting.CrashReportingDataSource
import com.netflix.games.performance.crashreporting.UserCrashReporter
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryClientImpl
import com.netflix.games.performance.telemetry.TelemetryConfigSource
import com.netflix.games.performance.telemetry.TelemetryDataSource
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.games.player.profiles.ProfileDataSource
import com.netflix.games.player.profiles.ProfileServiceImpl
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.ProfilesApiImpl
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.achievements.AchievementsApiImpl
import com.netflix.games.progression.achievements.AchievementsDataSource
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApiImpl
import com.netflix.games.progression.stats.StatsService
import com.netflix.games.progression.stats.cl.StatsClEventsProvider
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialSession
import com.netflix.games.social.SocialServiceImpl
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.deviceauth.esn.EsnBase
import com.netflix.mediaclient.service.logging.ErrorLoggingManager
import com.netflix.mediaclient.service.logging.error.CrashReportConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.GameSdkInitializer
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardClient
import com.netflix.nfgsdk.internal.leaderboard.cl.LeaderboardEventReporter
import com.netflix.nfgsdk.internal.qoe.api.QoeManagerHolder
import com.netflix.nfgsdk.internal.session.Session2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class NetflixSdkImpl(context: Context) {

    /**
     * Holds the application-level Context rather than the caller's, so this instance does not keep
     * a shorter-lived Context such as an Activity alive.
     */
    @JvmField
    val appContext: Context = context.applicationContext

    // Creates the shared GameAppContext on first use
    @JvmField
    val gameAppContext: GameAppContext = synchronized(GameAppContext::class.java) {
        if (GameAppContext.instance == null) {
            GameAppContext.instance = GameAppContext(appContext.applicationContext, JsonUtils.gson)
        }
        GameAppContext.instance
    }

    @JvmField
    val logger: GamesLogger = GamesLogger()

    @JvmField
    val clLogger: DefaultClLogger = DefaultClLogger()

    /**
     * Depends on gameAppContext, so it must stay declared after it, because property initializers
     * run in textual order.
     */
    @JvmField
    val netflixPlatform: NetflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext)

    /**
     * lazy uses the synchronized mode by default, so each factory runs at most once across
     * threads. If a factory throws, for example because requireNotNull finds no agent, the value
     * stays uninitialized and the next read tries again. The factories receive this, which is safe
     * because they only run after construction has finished.
     */
    @JvmField
    internal val achievementsApi: Lazy<AchievementsApi> = lazy { createAchievementsApi(this) }

    @JvmField
    internal val blobStoreApi: Lazy<BlobStoreApi> = lazy { createBlobStoreApi(this) }

    @JvmField
    internal val leaderboardsApi: Lazy<LeaderboardsApi> = lazy { createLeaderboardsApi(this) }

    @JvmField
    internal val accessApi: Lazy<AccessApi> = lazy { createAccessApi(this) }

    @JvmField
    internal val notificationsApi: Lazy<NotificationsApi> = lazy { createNotificationsApi(this) }

    @JvmField
    internal val deepLinksApi: Lazy<DeepLinksApi> = lazy { createDeepLinksApi(this) }

    @JvmField
    internal val profilesApi : Lazy<ProfilesApi> = lazy{ createProfilesApi(this) }

    @JvmField
    internal val crashReportingApi: Lazy<CrashReportingApi> = lazy { createCrashReportingApi(this) }

    @JvmField
    internal val telemetryApi: Lazy<TelemetryApi> = lazy { createTelemetryApi(this) }

    @JvmField
    internal val statsApi: Lazy<StatsApiImpl> = lazy { createStatsApi(this) }

    @JvmField
    internal
    val socialApi: Lazy<SocialApi> = lazy { createSocialApi(this) }

    /**
     * Starts false and is not changed anywhere in this class.
     */
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    private companion object {

        // Needs only the context, the platform and the logger. It looks up nothing in the agent
        // registry, so it has no requireNotNull step that can fail.
        fun createAchievementsApi(
            sdkImpl: NetflixSdkImpl
        ): AchievementsApi {
            val applicationContext = sdkImpl.appContext
            val netflixPlatform = sdkImpl.netflixPlatform
            val logger = sdkImpl.logger

            val achievementsDataSource =
                AchievementsDataSource(applicationContext, netflixPlatform, logger)
            return AchievementsApiImpl(achievementsDataSource, logger)

        }

        fun createBlobStoreApi(
            sdkImpl: NetflixSdkImpl
        ): BlobStoreApi {
            // requireNotNull throws IllegalArgumentException if no Session2 agent is registered.
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))
            val gameAppContext = sdkImpl.gameAppContext
            val netflixPlatform = sdkImpl.netflixPlatform
            val clLogger = sdkImpl.clLogger

            // The cloud-save client reports through the shared clLogger for the current Session2.
            // BlobStoreClientImpl then wraps it together with the GameAppContext and the platform.
            val cloudSaveClient = CloudSaveClient(
                clLogger,
                session2
            )
            return BlobStoreClientImpl(cloudSaveClient, gameAppContext, netflixPlatform)
        }

        // Fails with IllegalArgumentException when no Session2 agent is registered. The event
        // reporter is tied to that session instance.
        fun createLeaderboardsApi(
            sdkImpl: NetflixSdkImpl
        ): LeaderboardsApi {
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))

            val leaderboardClient =
                LeaderboardClient(
                    LeaderboardEventReporter(session2),
                    sdkImpl.netflixPlatform
                )
            val logger = sdkImpl.logger
            return LeaderboardsClientImpl(leaderboardClient, logger)
        }

        fun createAccessApi(
            sdkImpl: NetflixSdkImpl
        ): AccessApi {
            // Both casts throw ClassCastException if the registry is not an AgentRegistry or if
            // the config agent does not also implement ConfigAgent2.
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry as AgentRegistry
            val userAgent = requireNotNull(agentRegistry.getAgentOfType(UserAgent::class.java)) as UserAgent
            val configAgent = requireNotNull(agentRegistry.getAgentOfType(ConfigAgent::class.java)) as ConfigAgent
            val netflixPlatform = sdkImpl.netflixPlatform
            val gameAppContext = sdkImpl.gameAppContext
            // Reading .value here resolves the navigation manager at the moment the Access API is
            // first built, not later when it is used.
            val postLoginNavigationManager = (configAgent as ConfigAgent2).postLoginNavigationManager.value
            val logger = sdkImpl.logger
            val clLogger = sdkImpl.clLogger

            val serviceImpl =
                AccessServiceImpl(
                    netflixPlatform,
                    gameAppContext,
                    userAgent,
                    postLoginNavigationManager,
                    clLogger
                )
            return AccessClientImpl(serviceImpl, logger)
        }

        // Needs no specific agent, so nothing here can fail on a missing agent.
        // NotificationsService is given the whole registry, plus both the static Logger and the
        // SDK's GamesLogger.
        fun createNotificationsApi(
            sdkImpl: NetflixSdkImpl
        ): NotificationsApi {
            val appContext = sdkImpl.appContext
            val logger = sdkImpl.logger
            val netflixPlatform = sdkImpl.netflixPlatform
            val agentHost = netflixPlatform.agentRegistry

            val notificationStore =
                NotificationStore(appContext, logger)
            val notificationsDataProvider =
                NotificationsDataProvider(appContext, logger)
            val notificationsPlatformProvider =
                NotificationsPlatformProvider(netflixPlatform)
            return NotificationsClientImpl(
                notificationStore,
                NotificationsService(appContext, agentHost, Logger, logger),
                notificationsDataProvider,
                notificationsPlatformProvider,
                logger
            )
        }

        // Uses only the two loggers: the static Logger and the SDK's GamesLogger.
        fun createDeepLinksApi(
            sdkImpl: NetflixSdkImpl
        ): DeepLinksApi {
            val logger = sdkImpl.logger

            val dataSource =
                DeepLinksDataSource(
                    Logger,
                    logger
                )
            return DeepLinksClientImpl(dataSource, logger)
        }

        // UserAgent, Session2 and ConfigAgent must all be registered, otherwise requireNotNull
        // throws. The data source and the service are handed the same agent and logger instances.
        fun createProfilesApi(
            sdkImpl: NetflixSdkImpl
        ): ProfilesApi {
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val userAgent = requireNotNull(agentRegistry.getAgentOfType(UserAgent::class.java))
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))
            val configAgent = requireNotNull(agentRegistry.getAgentOfType(ConfigAgent::class.java))
            val netflixPlatform = sdkImpl.netflixPlatform
            val clLogger = sdkImpl.clLogger
            val logger = sdkImpl.logger

            val dataSource = ProfileDataSource(
                netflixPlatform = netflixPlatform,
                userAgent = userAgent,
                gameSessionAgent = session2,
                configAgent = configAgent,
                clLogger = clLogger,
                logger = logger
            )

            val service = ProfileServiceImpl(
                netflixPlatform = netflixPlatform,
                userAgent = userAgent,
                gameSessionAgent = session2,
                clLogger = clLogger,
                logger = logger
            )

            return ProfilesApiImpl(dataSource, service, logger)
        }

        // Captures session2.sessionState once, when the API is built. The reporter comes from the
        // same CrashReporterProvider that the init block configures.
        fun createCrashReportingApi(
            sdkImpl: NetflixSdkImpl
        ): CrashReportingApi {
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))
            val clLogger = sdkImpl.clLogger

            return CrashReportingClientImpl(
                CrashReportingDataSource(
                    session2.sessionState,
                    CrashReporterProvider.getReporter(),
                    clLogger
                )
            )
        }

        // Session2 and clLogger are shared between the data source and the config source, and the
        // config source also reads ConfigAgent. Both agents must be registered.
        fun createTelemetryApi(
            sdkImpl: NetflixSdkImpl
        ): TelemetryApi {
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))
            val configAgent = requireNotNull(agentRegistry.getAgentOfType(ConfigAgent::class.java))
            val logger = sdkImpl.logger
            val clLogger = sdkImpl.clLogger
            val gameAppContext = sdkImpl.gameAppContext

            return TelemetryClientImpl(
                TelemetryDataSource(
                    logger,
                    clLogger,
                    session2,
                    gameAppContext
                ),
                TelemetryConfigSource(
                    configAgent,
                    session2,
                    clLogger,
                    logger
                ),
                logger
            )
        }

        // Returns the concrete StatsApiImpl type, which is what the statsApi field's
        // Lazy<StatsApiImpl> expects. Session2 must be registered.
        fun createStatsApi(
            sdkImpl: NetflixSdkImpl
        ): StatsApiImpl {
            val agentRegistry = sdkImpl.netflixPlatform.agentRegistry
            val session2 = requireNotNull(agentRegistry.getAgentOfType(Session2::class.java))
            val appContext = sdkImpl.appContext
            val netflixPlatform = sdkImpl.netflixPlatform

            return StatsApiImpl(
                StatsService(
                    StatsClEventsProvider(session2),
                    appContext,
                    netflixPlatform
                )
            )
        }

        fun createSocialApi(
            sdkImpl: NetflixSdkImpl
        ): SocialApi {
            // Both requireNotNull checks must pass before SocialSession is built.
            val userAgent = requireNotNull(
                sdkImpl.netflixPlatform.agentRegistry.getAgentOfType(UserAgent::class.java)
            )
            val gamesSocialAgent = requireNotNull(
                sdkImpl.netflixPlatform.agentRegistry.getAgentOfType(GamesSocialAgent::class.java)
            )
            val socialUi = gamesSocialAgent.socialUiAgent
            // Uses the GameAppContext's application context rather than appContext. The
            // SocialSession that wraps the service is what callers see as the SocialApi.
            val nflxAppContext = sdkImpl.gameAppContext.applicationContext
            val logger = sdkImpl.logger

            return SocialSession(
                SocialServiceImpl(
                    nflxAppContext,
                    userAgent,
                    socialUi,
                    logger
                ),
                logger
            )
        }
    }

    init {
        // Constructed only for what its constructor does; the object is not kept.
        GameSdkInitializer(gameAppContext, netflixPlatform)

        // Reading the list forces the companion object, and with it the three command instances,
        // to be created before the receiver loop below.
        HeadlessCommandsInitializer.headlessCommands
        val headlessCommandsInitializer = HeadlessCommandsInitializer(
            context = appContext,
            netflixPlatform = netflixPlatform
        )

        val crashReporter = CrashReporterProvider.getReporter()
        val crashReporterContext = gameAppContext.applicationContext
        val crashReporterId = gameAppContext.crashReporterId
        val visibilityProvider = netflixPlatform.agentRegistry.applicationVisibilityProvider
        // Throws ClassCastException if the provider's reporter is not a UserCrashReporter.
        val userCrashReporter = crashReporter as UserCrashReporter
        val applicationContext = crashReporterContext.applicationContext
        val isAppInForeground = visibilityProvider.isAppInForeground()
        // The foreground flag is taken once, at construction time. The observer added afterwards
        // lets the reporter follow later visibility changes.
        userCrashReporter.config = CrashReporterConfig(
            crashReporterId,
            applicationContext.packageName,
            AppPackageInfo.getVersionName(applicationContext),
            AppPackageInfo.getVersionCode(applicationContext),
            EsnBase.getEsn(),
            DeviceUtil.getAndroidApiAsString(),
            null,
            isAppInForeground
        )
        visibilityProvider.addObserver(userCrashReporter)
        Log.debug(userCrashReporter.tag, "Init with token")

        Log.info("nf_nfgSdk", "ngp_user_ver=1.6.1+9.ee5318ce")
        Log.debug("nf_nfgSdk", "Log statement for GLE")

        val errorLoggingContext = gameAppContext.applicationContext
        val errorVisibilityProvider = netflixPlatform.agentRegistry.applicationVisibilityProvider
        val crashReportConfig = CrashReportConfig(errorLoggingContext, errorVisibilityProvider)
        // Passes true only when the build is not a debug build.
        ErrorLoggingManager.init(!DeviceUtil.isDebugBuild, crashReportConfig)

        // The QoE manager comes from a shared holder and is initialized with the game app context
        // and the platform.
        val qoeManager = QoeManagerHolder.qoeManager
        qoeManager.init(gameAppContext.applicationContext, netflixPlatform)
        Log.debug("nf_nfgSdk", "NetflixSdkImpl constructor done")

        // Headless command receivers are only registered on test builds and under Robolectric
        if (DeviceUtil.isTestBuild(headlessCommandsInitializer.context) ||
            TextUtils.equals("robolectric", Build.FINGERPRINT)
        ) {
            // Each command gets its own HeadlessCommandReceiver with a fresh CoroutineScope on
            // Dispatchers.IO. That scope is separate from the initializer's own coroutineContext.
            HeadlessCommandsInitializer.headlessCommands.forEach { headlessCommand ->
                val receiverContext = headlessCommandsInitializer.context
                val commandPlatform = headlessCommandsInitializer.netflixPlatform
                val dispatcher = Dispatchers.IO
                Log.warn(headlessCommand.tag, "Registering headless command receiver")

                val headlessCommandReceiver = HeadlessCommandReceiver(
                    scope = CoroutineScope(dispatcher),
                    platform = commandPlatform,
                    command = headlessCommand
                )

                // The same receiver is registered once for each filter the command returns.
                // RECEIVER_EXPORTED allows broadcasts from other apps to reach it.
                headlessCommand.getIntentFilters().forEach { intentFilter ->
                    ContextCompat.registerReceiver(
                        receiverContext,
                        headlessCommandReceiver,
                        intentFilter,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                }

                Log.warn(headlessCommand.tag, "Finished registering headless command receiver")
            }
        }
    }
}
