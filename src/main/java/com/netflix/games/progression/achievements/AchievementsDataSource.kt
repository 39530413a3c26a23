package com.netflix.games.progression.achievements

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.handlers.AchievementSyncHandler
import com.netflix.games.progression.achievements.handlers.AchievementUnlockHandler
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

/**
 * The game's achievement calls on the SDK's achievement handlers: an unlock goes to the server
 * when the device is online, else it is stored and sent with the next online unlock (or by the
 * achievements UI agent when the network is back); the panel is the achievements screen.
 */
internal class AchievementsDataSource(
    private val context: Context,
    private val netflixPlatform: NetflixPlatform,
    override val logger: Logger,
    override val tag: String = TAG
) : LoggingContext {

    private val database = AchievementDatabase(context)

    private val networkClient = AchievementNetworkClient(AchievementLogger())

    suspend fun unlock(name: String): NetflixResult<Unit> {
        val userAgent = (netflixPlatform.agentRegistry).getAgentOfType(UserAgent::class.java)
            ?: return NetflixResult.withError(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED.code)
        networkClient.graphQLRepository = netflixPlatform.agentRegistry.getAgentOfType(NetworkAgent::class.java)?.getGraphQLRepository()
        val offline = !isOnline()
        val profileGuid = userAgent.currentProfileGuid
        if (!offline && profileGuid != null) {
            // Unlocks stored while offline go out first, in the order they were made.
            AchievementSyncHandler.instance.syncProfileAchievements(profileGuid, database, networkClient, networkClient.achievementCl)
        }
        val result = AchievementUnlockHandler(context, userAgent, database, networkClient)
            .unlock(name, offline = offline, screenshot = null)
        logInfo("unlock($name): $result")
        return if (result.status == AchievementError.OK) {
            NetflixResult.withData(Unit)
        } else {
            NetflixResult.withError(result.status.code)
        }
    }

    /**
     * Starts the achievements screen in a new task, as AchievementsActivity.startAchievementsActivity
     * does; the activity is named by class name, the way the manifest declares it.
     */
    fun showAchievementsPanel() {
        val intent = Intent().setClassName(context, ACHIEVEMENTS_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(TAG))
        context.startActivity(intent)
    }

    private fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    companion object {
        const val TAG = "AchievementsDataSource"
        const val ACHIEVEMENTS_ACTIVITY = "com.netflix.mediaclient.ui.achievements.AchievementsActivity"
    }
}
