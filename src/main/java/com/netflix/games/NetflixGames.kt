package com.netflix.games

import com.netflix.games.internal.NetflixSdkImpl
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApiImpl
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

/**
 * The SDK's facade for the game: one per process, built on [NetflixSdkImpl] the first time it is
 * asked for (androidx.startup asks through NetflixSdkInitializer.create). Each feature API is
 * built on its first use.
 */
class NetflixGames private constructor(internal val sdkImpl: NetflixSdkImpl) {

    val accessApi: AccessApi
        get() = sdkImpl.accessApi.value

    val achievementApi: AchievementsApi
        get() = sdkImpl.achievementsApi.value

    val blobStoreApi: BlobStoreApi
        get() = sdkImpl.blobStoreApi.value

    val leaderboardsApi: LeaderboardsApi
        get() = sdkImpl.leaderboardsApi.value

    val notificationsApi: NotificationsApi
        get() = sdkImpl.notificationsApi.value

    val deepLinksApi: DeepLinksApi
        get() = sdkImpl.deepLinksApi.value

    val profilesApi: ProfilesApi
        get() = sdkImpl.profilesApi.value

    val crashReportingApi: CrashReportingApi
        get() = sdkImpl.crashReportingApi.value

    val telemetryApi: TelemetryApi
        get() = sdkImpl.telemetryApi.value

    internal val statsApi: StatsApiImpl
        get() = sdkImpl.statsApi.value

    val socialApi: SocialApi
        get() = sdkImpl.socialApi.value

    companion object {
        @Volatile
        private var current: NetflixGames? = null

        /**
         * The instance, built on the application that NetflixSdkInitializer stored in
         * [AppContextHolder] the first time.
         */
        @JvmStatic
        internal fun getInstanceInternal(): NetflixGames =
            current ?: synchronized(this) {
                current ?: NetflixGames(NetflixSdkImpl(AppContextHolder.application)).also { current = it }
            }

        /** The SDK's instance for the game; the SDK starts it from the app's manifest. */
        @JvmStatic
        fun getInstance(): NetflixGames = getInstanceInternal()

        @JvmStatic
        val instance: NetflixGames
            @JvmName("instance") get() = getInstanceInternal()
    }
}
