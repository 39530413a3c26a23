/*
 * Turns broadcast intents into debug actions on the achievements feature: unlocking one
 * achievement, fetching the list, showing the panel, deleting one stored entry, or clearing the
 * local store. getIntentFilters registers the five action strings, and runCommand matches the same
 * strings in its when block, so adding an action means editing both places. handle passes straight
 * to runCommand, which looks up the agents, waits for platform initialization, then dispatches on
 * the action. Only the list action answers with a broadcast; the other actions log or change
 * stored state.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.network.AchievementFetchResult
import com.netflix.games.progression.achievements.network.AchievementListFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitializer
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Headless commands for the achievements module of NetflixGames
 */
object AchievementCommands : HeadlessCommand("nf_AchievementCommands") {
    /**
     * Each action gets its own filter, and each string must match a branch in runCommand or the
     * broadcast is received but ignored.
     */
    override fun getIntentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflixgames.HEADLESS_UNLOCK",
            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS",
            "com.netflixgames.HEADLESS_SHOW_PANEL",
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE",
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"
        ).map { IntentFilter(it) }
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        runCommand(context, platform, intent)
    }

    suspend fun runCommand(context: Context, platform: NetflixPlatform, intent: Intent) {
        // requireNotNull throws IllegalArgumentException if either agent is missing from the
        // registry, and this happens before initialization is awaited.
        val gameFeaturesAgent = requireNotNull(platform.agentRegistry.getAgent(GameFeaturesAgent::class.java))
        val achievementAgent = gameFeaturesAgent.achievements
        val db = achievementAgent.statsDao
        val networkClient = achievementAgent.networkClient
        val userAgent = requireNotNull(platform.agentRegistry.getAgent(UserAgent::class.java))

        // Wait until the platform, and with it the user agent, has started
        PlatformInitializer.initialize(platform)

        // An action with no matching branch does nothing.
        when (intent.action) {
            "com.netflixgames.HEADLESS_UNLOCK" -> {
                // A missing "name" extra throws NullPointerException and ends the command.
                val name = intent.getStringExtra("name")!!
                Log.debug(tag, "debug: trying to unlock $name")
                // The result arrives later through logUnlockResult and is only logged; nothing is
                // broadcast back.
                NetflixGames.getInstance().achievementApi.unlockAchievement(name, ::logUnlockResult)
            }
            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS" -> {
                Log.debug(tag, "debug: tying to fetch Achievement list")
                // Needs a current profile; with none, the !! throws.
                val profileId = userAgent.currentProfileGuid!!
                // Without a GraphQL repository, a failure result with
                // ERROR_PLATFORM_NOT_INITIALIZED and an empty list is used instead, so a reply is
                // still broadcast.
                val result = networkClient.graphQLRepository?.let {
                    AchievementListFetcher(profileId, it, networkClient.achievementCl, null).fetch()
                } ?: AchievementFetchResult.AchievementFetchFailure(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED, emptyList())
                val achievementList = result.entries
                val cobaltIntent = Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")

                // When entries is null, the reply carries no achievementInfos extra.
                achievementList?.let {
                    // Each entry becomes a Bundle with the keys name, title, unlockedIconUrl and
                    // lockedIconUrl, which is what listeners must read.
                    val achievementBundles = it.map { entry ->
                        Bundle().apply {
                            putString("name", entry.name)
                            putString("title", entry.title)
                            putString("unlockedIconUrl", entry.unlockedIconUrl)
                            putString("lockedIconUrl", entry.lockedIconUrl)
                        }
                    }
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // only accepts that type.
                    cobaltIntent.putParcelableArrayListExtra("achievementInfos", ArrayList(achievementBundles))
                }

                // Sent on success and on failure alike, so a listener waiting for completion
                // always gets an answer.
                context.sendBroadcast(cobaltIntent)
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE" -> {
                Log.debug(tag, "debug: trying to clear Achievements")
                val name = intent.getStringExtra("name")!!
                val profileId = userAgent.currentProfileGuid!!
                // Removes only the entry for the current profile and the given name.
                db.deleteEntry(profileId, name)
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR" -> {
                Log.debug(tag, "debug: trying to clear DB")
                // Unlike the delete branch, this takes no profile or name.
                db.clearAll()
            }

            "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                Log.debug(tag, "debug: tying to show Achievement Panel")
                NetflixGames.getInstance().achievementApi.showAchievementsPanel()
            }
        }

    }

    private fun logUnlockResult(unlockResult: NetflixResult<Unit>) {
        Log.debug(tag, "debug: unlock result $unlockResult")
    }
}
