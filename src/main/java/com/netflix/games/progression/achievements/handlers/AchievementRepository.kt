/*
 * Serves the achievement panel and the unlock popup from the on-device database, and refreshes
 * that database from the server. Each method first reads the current profile guid from the user
 * agent; when there is none, it returns an empty flow, a zero count or a failure, or it does
 * nothing. The observe methods start a fetch on the IO dispatcher through loadRemoteTag, which
 * writes the fetched entries into the database, and they do not wait for it. They return flows
 * made by switching the DAO flow into a query for that profile, so readers see stored rows and not
 * the network reply. loadAchievements waits for the fetch and then reads the stored entries, while
 * markShown updates local state before it sends read receipts through AchievementSync.
 */
package com.netflix.games.progression.achievements.handlers

import android.content.Context
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementHandlerRegistry
import com.netflix.games.progression.achievements.AchievementResponse
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.db.achievementDatabaseCollector
import com.netflix.games.progression.achievements.db.filteredAchievementCountQuery
import com.netflix.games.progression.achievements.db.filteredAchievementsQuery
import com.netflix.games.progression.achievements.db.profileAchievementCountQuery
import com.netflix.games.progression.achievements.db.profileAchievementsQuery
import com.netflix.games.progression.achievements.network.AchievementFetchResult.AchievementFetchFailure
import com.netflix.games.progression.achievements.network.AchievementFetchResult.AchievementFetchSuccess
import com.netflix.games.progression.achievements.network.AchievementNetwork
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.Hidden
import com.netflix.games.progression.achievements.uiInfra.api.models.Shown
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement as UiAchievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus as UiAchievementStatus
import java.util.Date
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
internal class AchievementRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetwork,
) {
    /** The table's DAO, handed out as each observing flow starts. */
    private val daos: Flow<AchievementDao> = flow(achievementDatabaseCollector { databaseManager })

    /**
     * Waits for a server fetch for the current profile, then answers from the database. The list
     * is built from stored entries, so a failed fetch still gives Success with the rows saved
     * earlier, along with that fetch's trace id. A load-more with no stored rows fails with
     * ERROR_NETWORK before any fetch is made.
     */
    suspend fun loadAchievements(
        isLoadMore: Boolean,
        traceId: String?
    ): AchievementResponse {
        val currentProfileGuid = userAgent?.currentProfileGuid
            ?: return AchievementResponse.Failure(AchievementError.ERROR_USER_PROFILE_NOT_SELECTED)
        // Profile read again so a switch during the load can be detected at the end
        val profileGuidAtStart = userAgent.currentProfileGuid
        val achievementsList = mutableListOf<Achievement>()

        if (isLoadMore) {
            // first() takes only the count emitted when the query starts, so this is a single read
            // and not an observation.
            val count = daos.flatMapLatest(profileAchievementCountQuery(currentProfileGuid)).first()
            if (count <= 0) {
                return AchievementResponse.Failure(AchievementError.ERROR_NETWORK)
            }
        }

        val achievementResponseTraceId = loadRemoteTag(
            currentProfileGuid,
            context,
            databaseManager,
            achievementNetwork,
            traceId
        )

        // Read after loadRemoteTag has saved, so a successful fetch shows up here; the guid is the
        // one captured at the start.
        val savedEntries = databaseManager.getEntries(currentProfileGuid)
        savedEntries.forEach {
            val achievement = Achievement(name = it.name,
                isUnlocked = AchievementStatus.isUnlocked(it.state))
            achievementsList.add(achievement)
        }

        // For example, guid "A" at the start and "B" here gives true: the list built for A is
        // dropped, and the failure carries only the trace id.
        val shouldReturnPartial = userAgent.currentProfileGuid != profileGuidAtStart
        return if (shouldReturnPartial) {
            AchievementResponse.Failure(
                AchievementError.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                achievementResponseTraceId
            )
        } else {
            AchievementResponse.Success(
                achievementsList,
                achievementResponseTraceId
            )
        }
    }

    fun observeAchievements(filter: AchievementFilter): Flow<List<UiAchievement>> {
        val profileGuid = userAgent?.currentProfileGuid
        return if (profileGuid != null) {
            // This refresh is not tied to the returned flow. It runs once per call even if the
            // flow is never collected, and it is not cancelled when collection stops.
            CoroutineScope(Dispatchers.IO).launch {
                loadRemoteTag(profileGuid, context, databaseManager, achievementNetwork)
            }
            // Unlocked entries always; locked ones by their is_hidden value, as the filter's visibilities.
            val hiddenValues = filter.visibilities.map { if (it == Hidden) 1 else 0 }
            // For example, visibilities [Hidden, Shown] give [1, 0] and [Shown] gives [0]; each
            // emitted entry list is then mapped through toUiAchievement.
            daos.flatMapLatest(filteredAchievementsQuery(profileGuid, hiddenValues)).map { entries ->
                entries.map { it.toUiAchievement() }
            }
        } else flowOf(emptyList())
    }

    /** The current profile's unlocks the player has not been shown yet (the unlock popup's). */
    fun observeUnshown(): Flow<List<UiAchievement>> {
        val profileGuid = userAgent?.currentProfileGuid ?: return flowOf(emptyList())
        // Every emission of the full profile query is filtered in memory, so an entry leaves this
        // list as soon as its stored state is anything other than UNLOCKED_NOTIFY_USER.
        return daos.flatMapLatest(profileAchievementsQuery(profileGuid)).map { entries ->
            entries.filter { it.state == AchievementStatus.UNLOCKED_NOTIFY_USER }.map { it.toUiAchievement() }
        }
    }

    /**
     * The player has been shown these unlocks: they are marked shown on the device (so the popup
     * does not repeat them), then their read receipts go to the server; a confirmed receipt stores
     * the server's read time, a failed one counts a retry.
     */
    suspend fun markShown(names: List<String>) {
        val profileGuid = userAgent?.currentProfileGuid ?: return
        // Names are picked by state before markNotified runs, so only entries still waiting for
        // the popup at this point get receipts; markNotified itself receives every name passed in.
        val shownNames = databaseManager.getEntries(profileGuid, names)
            .filter { it.state == AchievementStatus.UNLOCKED_NOTIFY_USER }
            .map { it.name }
        databaseManager.markNotified(profileGuid, names)
        // With a network that is not an AchievementNetworkClient, the device marking stays in
        // place but no receipt is sent.
        val client = achievementNetwork as? AchievementNetworkClient ?: return
        if (shownNames.isEmpty()) return
        // The receipts run in their own scope, so the caller goes on once the device is marked.
        CoroutineScope(Dispatchers.IO).launch {
            // Entries are read again inside the launch, so the receipts carry the rows as stored
            // after markNotified.
            AchievementSync().sendReadReceipts(
                profileGuid,
                databaseManager.getEntries(profileGuid, shownNames),
                databaseManager,
                client,
                client.achievementCl,
                AchievementHandlerRegistry.traceId()
            )
        }
    }

    /**
     * combine emits only after both query flows have emitted once, then again on each new value
     * from either one. Without a profile, a single count of 0 out of 0 is emitted and no fetch
     * starts.
     */
    fun observeCounts(): Flow<AchievementCount> {
        val profileGuid = userAgent?.currentProfileGuid
        return if (profileGuid != null) {
            CoroutineScope(Dispatchers.IO).launch {
                loadRemoteTag(profileGuid, context, databaseManager, achievementNetwork)
            }
            // The latest unlocked count with the latest total: a change to either side gives a new count.
            daos.flatMapLatest(filteredAchievementCountQuery(profileGuid))
                .combine(daos.flatMapLatest(profileAchievementCountQuery(profileGuid))) { unlockedTotal, total ->
                    AchievementCount(unlockedTotal, total)
                }
        } else flowOf(AchievementCount(unlockedAchievements = 0, totalAchievements = 0))
    }

    companion object {
        /**
         * An entry as the panel shows it; an unlock made on this device counts as unlocked before
         * the server has confirmed it.
         */
        internal fun AchievementEntry.toUiAchievement(): UiAchievement {
            val unlocked = AchievementStatus.isUnlocked(state) || AchievementStatus.isAwaitingUnlock(state)
            // An unlocked entry with no unlockTimestamp gives Unlocked(null). A locked entry
            // reports Hidden or Shown from isHidden, and the description and image switch between
            // their unlocked and locked variants.
            return UiAchievement(
                id = name,
                title = title,
                description = if (unlocked) unlockedDescription else lockedDescription,
                imageUrl = if (unlocked) unlockedIconUrl else lockedIconUrl,
                status = if (unlocked) UiAchievementStatus.Unlocked(unlockTimestamp?.let { Date(it) })
                else UiAchievementStatus.Locked(if (isHidden) Hidden else Shown)
            )
        }

        /**
         * Returns the fetch's trace id on both success and failure; the database is written only
         * on success.
         */
        internal suspend fun loadRemoteTag(
            currentProfileGuid: String,
            context: Context,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetwork,
            traceId: String? = null
        ): String? {
            // traceId stays null for the observing callers, which pass none.
            val updatedAchievements = achievementNetwork.fetchAchievements(
                context,
                currentProfileGuid,
                traceId
            )
            // Any result that is neither a success nor a failure returns null and leaves the
            // database untouched.
            return if (updatedAchievements is AchievementFetchSuccess) {
                databaseManager.saveFetchedEntries(currentProfileGuid, updatedAchievements.entries)
                updatedAchievements.traceId
            } else if (updatedAchievements is AchievementFetchFailure) {
                updatedAchievements.traceId
            } else {
                null
            }
        }
    }

}
