/*
 * Runs the game-facing social operations (friend list, presence, choosing a friend, friend sync)
 * and exposes them to games as a callback API. SocialServiceImpl does the work as suspend
 * functions. Each one first checks for a selected player or profile and for the agent's feature
 * flag. It then runs a handler, turns its outcome or exception into a NetflixResult, and refreshes
 * the agent's social list on IO. listFriends and getPresence also log a start event and a timed
 * outcome under one transaction id. SocialSession launches those calls on its IO context and hands
 * each result to the game's callback on the main thread.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.cl.SocialEventContext
import com.netflix.games.social.cl.SocialLogSink
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.handlers.FetchFeedHandler
import com.netflix.games.social.handlers.FriendsSync
import com.netflix.games.social.network.PresenceHandler
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.impl.SendInviteOperation
import com.netflix.games.social.ui.impl.SocialUiAgentImpl
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.handlers.RequestIdGenerator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialServiceImpl(
  private val appContext: Context,
  internal val userAgent: UserAgent,
  internal val socialAgent: SocialUiAgentImpl,
  override val logger: Logger
) : LoggingContext,
  CoroutineScope {

  override val tag = "nf_socialServiceImpl"

  /** The game's social event handlers; the agent's dispatcher sends each event to them. */
  val eventHandlers: MutableSet<SocialEventHandler>
    get() = socialAgent.socialEventProcessor.handlers
  /**
   * Built from appContext; receives the result, elapsed milliseconds and transaction id of
   * listFriends and getPresence.
   */
  internal val socialCl: SocialLogSink = SocialEventContext(appContext)
  /**
   * SupervisorJob keeps a failure in one child coroutine launched in this scope from cancelling
   * its siblings.
   */
  override val coroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialServiceImpl")

  /**
   * The start event goes out before any check, so every call logs a start even when it is then
   * rejected; rejected calls log their outcome with a duration of 0.
   */
  suspend fun listFriends(): NetflixResult<List<Profile>> {
    val startTs = System.currentTimeMillis()
    // This id ties the start event to the outcome log; FriendsSync is handed a separate, freshly
    // generated id.
    val transactionUuid = RequestIdGenerator.newRequestUuid()
    com.netflix.cl.Logger.logEvent(
      SocialListFriendsStart(
        transactionUuid,
        NetflixPlatformProvider.getGamePlaySessionId()
      )
    )

    // The player check comes before the feature check, so with no player and features off the
    // caller gets -3, not -9.
    if (userAgent.getCurrentPlayerId() == null) {
      val errorResult: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
      socialCl.logListFriends(errorResult, 0L, transactionUuid)
      return errorResult
    } else if (!socialAgent.featuresEnabled) {
      val errorResult: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
      socialCl.logListFriends(errorResult, 0L, transactionUuid)
      return errorResult
    }

    val result = try {
      // Any exception here, including a ClassCastException from the socialDb cast, becomes an
      // error result through toErrorResult instead of reaching the caller.
      FriendsSync(
        appContext,
        userAgent,
        socialAgent.socialDb as SocialDatabaseManager,
        socialAgent.socialNetwork,
        RequestIdGenerator.newRequestUuid()
      ).getMyFriends()
        .toProfileResult()
    } catch (e: Exception) {
      e.toErrorResult<List<Profile>>()
    }

    val endTs = System.currentTimeMillis()
    // Elapsed wall time: a start of 1000 and an end of 1250 log 250 ms.
    val ts = endTs - startTs
    socialCl.logListFriends(result, ts, transactionUuid)

    // Runs after logging and whether the fetch succeeded or failed; it sits outside the try, so an
    // exception from it propagates to the caller.
    withContext(Dispatchers.IO) { socialAgent.refreshSocialList() }

    return result
  }

  /**
   * Same flow as listFriends; ids go unchanged to both the start event, as an array, and
   * PresenceHandler.
   */
  suspend fun getPresence(ids: List<String>): NetflixResult<List<PresenceInfo>> {
    val startTs = System.currentTimeMillis()
    val transactionUuid = RequestIdGenerator.newRequestUuid()
    com.netflix.cl.Logger.logEvent(
      SocialGetPresenceStart(
        ids.toTypedArray(),
        transactionUuid,
        NetflixPlatformProvider.getGamePlaySessionId()
      )
    )
    if (userAgent.getCurrentPlayerId() == null) {
      val errorResult: NetflixResult<List<PresenceInfo>> = NetflixResult.withError(-3, "player not selected")
      socialCl.logGetPresence(errorResult, 0L, transactionUuid)
      return errorResult
    } else if (!socialAgent.featuresEnabled) {
      val errorResult: NetflixResult<List<PresenceInfo>> = NetflixResult.withError(-9, "feature not supported")
      socialCl.logGetPresence(errorResult, 0L, transactionUuid)
      return errorResult
    }

    val result = try {
      // PresenceHandler already yields the final result type, so no mapping step follows.
      PresenceHandler(userAgent.graphQLRepository, ids).fetch()
    } catch (e: Exception) {
      e.toErrorResult<List<PresenceInfo>>()
    }

    val endTs = System.currentTimeMillis()
    val ts = endTs - startTs
    socialCl.logGetPresence(result, ts, transactionUuid)

    withContext(Dispatchers.IO) { socialAgent.refreshSocialList() }

    return result
  }

  /**
   * Sends an invite through SendInviteOperation for the current user and returns the invited
   * player's id. This path logs neither a start event nor an outcome.
   */
  suspend fun chooseFriend(friendId: String): NetflixResult<String> {
    val startTs = System.currentTimeMillis()
    val transactionUuid = RequestIdGenerator.newRequestUuid()

    // This call checks the current profile, not the current player id
    if (userAgent.currentProfileGuid == null) {
      return NetflixResult.withError(-3, "player not selected")
    } else if (!socialAgent.featuresEnabled) {
      return NetflixResult.withError(-9, "feature not supported")
    }

    val result = try {
      // withCurrentUser supplies the current user to the invoked SendInviteOperation;
      // toPlayerIdResult then reduces the operation result to an id.
      socialAgent.withCurrentUser { SendInviteOperation(socialAgent, friendId)(it) }.toPlayerIdResult()
    } catch (e: Exception) {
      e.toErrorResult<String>()
    }
    val endTs = System.currentTimeMillis()
    val ts = endTs - startTs

    withContext(Dispatchers.IO) { socialAgent.refreshSocialList() }

    return result
  }

  /**
   * Same gating and mapping as listFriends, but the data comes from FetchFeedHandler.fetchFeed and
   * no events are logged.
   */
  suspend fun syncFriends(): NetflixResult<List<Profile>> {
    val ts = System.currentTimeMillis()
    val transactionUuid = RequestIdGenerator.newRequestUuid()

    if (userAgent.getCurrentPlayerId() == null) {
      return NetflixResult.withError(-3, "player not selected")
    } else if (!socialAgent.featuresEnabled) {
      return NetflixResult.withError(-9, "feature not supported")
    }

    val result = try {
      FetchFeedHandler(
        appContext,
        userAgent,
        socialAgent.socialDb as SocialDatabaseManager,
        socialAgent.socialNetwork,
        RequestIdGenerator.newRequestUuid()
      ).fetchFeed()
        .toProfileResult()
    } catch (e: Exception) {
      e.toErrorResult<List<Profile>>()
    }

    val ts1 = System.currentTimeMillis()

    ts1 - ts

    withContext(Dispatchers.IO) { socialAgent.refreshSocialList() }

    return result
  }

  // Maps social players to profiles, passing on the error code (or -1) on failure
  private fun NetflixResult<List<SocialPlayer>>.toProfileResult(): NetflixResult<List<Profile>> {
    // A local copy of the property lets the compiler smart-cast it to non-null in the branch
    // below.
    val data = data
    return if (error == null && data != null) {
      // Only id and handle carry over: a SocialPlayer with id "a" and handle "h" becomes
      // Profile("a", "h").
      NetflixResult.withData(data.map { Profile(it.id, it.handle) })
    } else {
      // An error-free result with null data still fails here, with code -1 and a null message.
      NetflixResult.withError(error?.code ?: -1, error?.message)
    }
  }

  /**
   * An error is passed through as is; otherwise the value is data's id, which is null when data is
   * null.
   */
  private fun NetflixResult<SocialOperationResult>.toPlayerIdResult(): NetflixResult<String> =
    @Suppress("UNCHECKED_CAST")
    (error?.let { NetflixResult.withError(it) } ?: NetflixResult.withData(data?.id)) as NetflixResult<String>

  /**
   * Logs the message, then picks the code by type: error("x") throws IllegalStateException and
   * maps to -2, while any other exception maps to -1.
   */
  private fun <T> Exception.toErrorResult(): NetflixResult<T> {
    logError("Failed $message")
    return when (this) {
      is IllegalStateException -> NetflixResult.withError(-2, message)
      else -> NetflixResult.withError(-1, message)
    }
  }
}

/** [SocialApi] over [SocialServiceImpl]: each call runs on IO and answers on the main thread. */
class SocialSession(
    internal val service: SocialServiceImpl,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : SocialApi, CoroutineScope, LoggingContext {

    companion object {
        const val TAG = "SocialClientImpl"
    }

    /**
     * Returns at once; the coroutine runs the service call on IO, logs a failure if there is one,
     * then delivers.
     */
    override fun listFriends(callback: Callback<List<Profile>>) {
        logInfo("listFriends(callback=$callback)")
        launch { deliver(callback, service.listFriends().logFailure()) }
    }

    override fun getPresence(playerIds: List<String>, callback: Callback<List<PresenceInfo>>) {
        logInfo("getPresence(playerIds=$playerIds, callback=$callback)")
        launch { deliver(callback, service.getPresence(playerIds).logFailure()) }
    }

    override fun chooseFriend(playerId: String, callback: Callback<String>) {
        logInfo("chooseFriend(playerId=$playerId, callback=$callback)")
        // Result handling and delivery are left to PlayerResultDispatcher, which receives this
        // session, the id and the callback.
        launch { PlayerResultDispatcher(this@SocialSession, playerId, callback)() }
    }

    override fun syncFriends(callback: Callback<List<Profile>>) {
        logInfo("syncFriends(callback=$callback)")
        launch { deliver(callback, service.syncFriends().logFailure()) }
    }

    override fun showPlayerCard(playerId: String) {
        logInfo("showPlayerCard(playerId=$playerId)")
        // Launched on Dispatchers.Main directly, not on the session's IO context.
        launch(Dispatchers.Main) { ShowPlayerCardAction(this@SocialSession, playerId)() }
    }

    override fun showBlockPlayerPanel(playerId: String) {
        logInfo("showBlockPlayerPanel(playerId=$playerId)")
        launch(Dispatchers.Main) { BlockPlayerPanelAction(this@SocialSession, playerId)() }
    }

    override fun showReportPlayerPanel(playerId: String) {
        logInfo("showReportPlayerPanel(playerId=$playerId)")
        launch(Dispatchers.Main) { ReportPlayerPanelAction(this@SocialSession, playerId)() }
    }

    override fun registerEventHandler(handler: SocialEventHandler) {
        logInfo("registerEventHandler(handler=$handler)")
        // Changes the agent's handler set through the service; since it is a set, adding the same
        // handler twice keeps one entry.
        service.eventHandlers.add(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        logInfo("unregisterEventHandler(handler=$handler)")
        // Removing a handler that was never registered leaves the set unchanged.
        service.eventHandlers.remove(handler)
    }

    /**
     * Switches to Main so onResult runs on the main thread; the launching coroutine suspends until
     * the callback returns.
     */
    private suspend fun <T> deliver(callback: Callback<T>, result: NetflixResult<T>) =
        withContext(Dispatchers.Main) { callback.onResult(result) }
}
