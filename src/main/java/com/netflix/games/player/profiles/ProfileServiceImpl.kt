/*
 * Implements the player profile service: it looks up player identities over the network and sets
 * or resets the current profile's preferred language. Each public call records a start event and
 * an end event through the identity store's logger, tagged with the game session id; the language
 * calls also share one random transaction id between those events. When a language call fails with
 * network error -7, the language is saved in the language store's in-memory cache and in
 * preferences under the current profile guid, and the call reports success. Construction builds
 * the stores first and then, in the init block, registers an internet-capability network callback.
 */
package com.netflix.games.player.profiles

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.discovery.cl.StringConcat
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PrefsEditor
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityStore
import com.netflix.nfgsdk.internal.playeridentity.network.CurrentPlayerRequest
import com.netflix.nfgsdk.internal.playeridentity.network.FetchProfileRequest
import com.netflix.nfgsdk.internal.playeridentity.network.FetchProfilesRequest
import com.netflix.nfgsdk.internal.session.Session2
import java.util.UUID

class ProfileServiceImpl internal constructor(
  internal val netflixPlatform: NetflixPlatform,
  internal val userAgent: UserAgent,
  internal val gameSessionAgent: Session2,
  clLogger: ClLogger,
  override val logger: Logger
) : ProfileService, LoggingContext {
  override val tag: String = "ProfileServiceImpl"
  private val identityStore: PlayerIdentityStore =
    PlayerIdentityStore(clLogger)
  /**
   * Passes this before construction finishes; the identity store is already set, but the network
   * callback in the init block has not been registered yet.
   */
  internal val languageStore: LanguageStore =
    LanguageStore(
      PrefsEditor(userAgent.clientContext.applicationContext),
      userAgent,
      ProfileLookup(this),
      ProfileUpdater(this)
    )

  /**
   * Registration matches any network that has the internet capability; the callback is built
   * around this service.
   */
  init {
    val req = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    val cm: ConnectivityManager =
      userAgent.clientContext.applicationContext.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    cm.registerNetworkCallback(req, ProfileNetworkCallback(this))
  }

  private suspend fun fetchCurrentPlayer(): NetflixResult<String> =
    try {
      CurrentPlayerRequest(userAgent).execute()
    } catch (e: Exception) {
      e.toErrorResult()
    }

  private suspend fun fetchProfile(preferredLanguage: String): NetflixResult<String> =
    try {
      FetchProfileRequest(userAgent, preferredLanguage).execute()
    } catch (e: Exception) {
      e.toErrorResult()
    }

  /**
   * IllegalStateException maps to -2, and every other exception maps to -1. Because -2 is also the
   * platform-not-ready code, fetchProfiles logs such an exception as errorPlatformNotInitialized.
   */
  private fun <T> Exception.toErrorResult(): NetflixResult<T> {
    logError("Failed ${message}")
    return when (this) {
      is IllegalStateException -> NetflixResult.withError(-2, message)
      else -> NetflixResult.withError(-1, message)
    }
  }

  /**
   * Logs a request event, runs the batch fetch when the platform is ready, converts the outcome
   * into a status event, and then returns the unchanged result.
   */
  override suspend fun fetchProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> {
    val ids = playerIds.map { it.id }
    val sessionId = gameSessionAgent.sessionId()
    identityStore.clLogger.log(GetPlayerIdentitiesRequest(ids.toTypedArray(), sessionId))
    val response = if (netflixPlatform.isReady()) {
      try {
        FetchProfilesRequest(userAgent, ids).execute()
      } catch (e: Exception) {
        e.toErrorResult()
      }
    } else {
      // Skips the network entirely, producing the same -2 code that an IllegalStateException
      // would.
      NetflixResult.withError(-2, "Platform is not initialized")
    }

    val responseDataProfile: Map<String, ProfileResult>? = response.data
    val responseDataResult = responseDataProfile?.values?.map {
      val profile = it.profile
      val error = it.error
      // Only per-entry codes -2002 and -2003 are flagged; a missing error or any other code counts
      // as ok. For example, an entry with code -2002 and a null profile becomes a null identity
      // with status notFound.
      val status = when (error?.code) {
        -2002 -> PlayerStatus.notFound
        -2003 -> PlayerStatus.unavailable
        else -> PlayerStatus.ok
      }
      PlayerIdentityResult(profile?.let { PlayerIdentity(it.playerId) }, status)
    }?.toTypedArray() ?: arrayOf()

    // Maps the whole-call error code to a service status; for example, a network failure with code
    // -7 gives errorNetwork, and a success with no error gives ok.
    val clError = when (response.error?.code) {
      -1 -> PlayerIdentityServiceStatus.errorUnknown
      -7 -> PlayerIdentityServiceStatus.errorNetwork
      -2 -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
      -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
      null -> PlayerIdentityServiceStatus.ok
      else -> PlayerIdentityServiceStatus.errorUnknown
    }
    identityStore.clLogger.log(GetPlayerIdentitiesResponse(clError, responseDataResult, sessionId))
    return response
  }

  /**
   * Clears the stored language, then asks the server for the current player; a network failure
   * falls back to a locally cached reset.
   */
  override suspend fun resetPreferredLanguage(): NetflixResult<String> {
    var cacheUsed = false
    val transactionId = UUID.randomUUID().toString()
    identityStore.clLogger.log(PreferredLanguageReset(transactionId, gameSessionAgent.sessionId()))
    val startTime = SystemClock.elapsedRealtime()

    // Clearing happens before the request, so the old value is gone even if the request later
    // fails.
    userAgent.currentProfileGuid?.let { languageStore.clearLanguage(it) }

    var res = fetchCurrentPlayer()
    // Only code -7 triggers the offline fallback; every other error is returned unchanged.
    if (res.error?.code == -7) {
      val profileGuid = userAgent.currentProfileGuid
      if (profileGuid != null) {
        // Network error: keep the reset locally for this profile
        val cached = ProfileLanguage("", profileGuid)
        // The in-memory cache and the preference below hold the same guid and an empty language
        // value.
        languageStore.cachedLanguage.set(ProfileLanguage("", profileGuid))
        val prefs = languageStore.prefsEditor
        // The preference key is the prefix followed by the profile guid.
        val key = StringConcat.concat("languageSetTo_", cached.profileGuid)
        val value = cached.language
        if (StringUtils2.isEmpty(key)) {
          Log.w("nfxpref", "Name is null!")
        } else {
          try {
            prefs.editor.putString(key, value)
          } catch (t: Throwable) {
            Log.e("nfxpref", "Failed to save to preferences!", t)
          }
        }
        // apply runs even when the key was rejected or putString threw.
        prefs.apply()
        identityStore.clLogger.log(PreferredLanguageResetCached(transactionId, gameSessionAgent.sessionId()))
        // The offline result is the profile's game default language, or "en-US" when there is no
        // current profile.
        res = NetflixResult.withData(userAgent.currentProfile?.gameDefaultLanguage ?: "en-US")
        cacheUsed = true
      } else {
        logError("Profile guid not found when attempting to reset preferred language")
        // Code -3 is specific to a missing profile guid in this class.
        res = NetflixResult.withError(-3, "Profile guid not found")
      }
    }

    // The end event reports whether the cache was used, the error category and detail derived from
    // the final result, and the elapsed milliseconds since the start.
    identityStore.clLogger.log(
      PreferredLanguageResetEnd(
        null,
        cacheUsed,
        1L,
        CloudSaveHandlers.blobSyncHandler.errorCategory(res.error),
        CloudSaveHandlers.blobSyncHandler.errorDetail(res.error),
        SystemClock.elapsedRealtime() - startTime,
        transactionId,
        gameSessionAgent.sessionId()
      )
    )
    return res
  }

  /**
   * Same flow as the reset, but it sends the requested language to the server and caches that
   * language when offline.
   */
  override suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String> {
    var cacheUsed = false
    val transactionId = UUID.randomUUID().toString()
    val startTime = SystemClock.elapsedRealtime()

    identityStore.clLogger.log(
      PreferredLanguageSet(
        preferredLanguage,
        transactionId,
        gameSessionAgent.sessionId()
      )
    )

    // As in the reset, the stored language is cleared before the request.
    userAgent.currentProfileGuid?.let { languageStore.clearLanguage(it) }
    var res: NetflixResult<String> = fetchProfile(preferredLanguage)

    // Only a network failure leads to caching; other errors fall through to the end event as they
    // are.
    if (res.error?.code == -7) {
      val profileGuid = userAgent.currentProfileGuid
      if (profileGuid != null) {
        // Network error: keep the language locally for this profile
        val cached = ProfileLanguage(preferredLanguage, profileGuid)
        languageStore.cachedLanguage.set(cached)
        val prefs = languageStore.prefsEditor
        val key = StringConcat.concat("languageSetTo_", cached.profileGuid)
        val value = cached.language
        if (StringUtils2.isEmpty(key)) {
          Log.w("nfxpref", "Name is null!")
        } else {
          try {
            prefs.editor.putString(key, value)
          } catch (t: Throwable) {
            Log.e("nfxpref", "Failed to save to preferences!", t)
          }
        }
        prefs.apply()
        identityStore.clLogger.log(
          PreferredLanguageSetCached(
            preferredLanguage,
            transactionId,
            gameSessionAgent.sessionId()
          )
        )
        // The offline success echoes the requested language instead of a server value.
        res = NetflixResult.withData(preferredLanguage)
        cacheUsed = true
      } else {
        logError("Profile guid not found when attempting to set preferred language")
        res = NetflixResult.withError(-3, "Profile guid not found")
      }
    }
    // Both cached and server results are reported, with cacheUsed telling them apart.
    identityStore.clLogger.log(
      PreferredLanguageSetEnd(
        preferredLanguage,
        null,
        cacheUsed,
        1L,
        CloudSaveHandlers.blobSyncHandler.errorCategory(res.error),
        CloudSaveHandlers.blobSyncHandler.errorDetail(res.error),
        SystemClock.elapsedRealtime() - startTime,
        transactionId,
        gameSessionAgent.sessionId()
      )
    )
    return res
  }
}
