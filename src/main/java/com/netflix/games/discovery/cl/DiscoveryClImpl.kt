/*
 * Records game-discovery analytics: network errors, box-art selections and presentations,
 * game-detail navigations and cross-platform metadata. Every event goes through one
 * DefaultClLogger. Game-detail navigation also opens and closes sessions on the Logger singleton.
 * A set of TrackingInfo values that have already been presented blocks repeat Presented events
 * until clearPresented empties it.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An implementation of [DiscoveryCl].
 */
internal class DiscoveryClImpl : DiscoveryCl {

  /**
   * Membership depends on the TrackingInfo equals and hashCode methods. For GameTrackingInfo, two
   * infos with the same field values count as one presentation.
   */
  private val presentedInfos = mutableSetOf<TrackingInfo>()
  val presentedLogged = AtomicBoolean(false)

  // Used to log events
  private val clLogger = DefaultClLogger()

  // Used to report errors
  private val errorReporter = ErrorReporter(clLogger)

  override fun reportNetworkError(message: String, throwable: Throwable?) {
    // When there is no throwable or it has no message, "Unknown" is used. That one string fills
    // both the name and code fields, and the event is always marked as foreground.
    val errorCode = throwable?.message ?: "Unknown"
    clLogger.logEvent(
      ErrorOccurred(
        null,
        null,
        ErrorType.network,
        ErrorDetails(
          errorCode,
          errorCode,
          true,
          null,
          arrayOf("GameDiscoveryNetworkError: $message"),
        ),
        NetflixPlatformProvider.gamePlaySessionId
      )
    )
  }

  override fun logSelect(trackingInfo: TrackingInfo) {
    clLogger.logEvent(
      Selected(
        AppView.boxArt,
        null,
        CommandValue.SelectCommand,
        trackingInfo
      )
    )
  }

  override fun logViewGameDetails(trackingInfo: TrackingInfo) {
    // Navigate is opened first and closed last, so the NavigationLevel session sits inside it.
    // Both sessions end before the method returns.
    val navigate = Logger.INSTANCE.startSession(
      Navigate(
        AppView.gameDetails,
        null,
        CommandValue.ViewGameDetailsCommand,
        trackingInfo
      )
    )
    val current = Logger.INSTANCE.startSession(
      NavigationLevel(AppView.gameDetails, trackingInfo)
    )
    Logger.INSTANCE.endSession(current)
    Logger.INSTANCE.endSession(navigate)

    // This is counted as both a Select and a Navigate
    clLogger.logEvent(
      Selected(
        AppView.boxArt,
        null,
        CommandValue.ViewGameDetailsCommand,
        trackingInfo
      )
    )
  }

  override fun clearPresented() {
    presentedInfos.clear()
  }

  override fun logPresented(trackingInfo: TrackingInfo) {
    // Only log if it hasn't been logged before
    if (presentedInfos.add(trackingInfo)) {
      // Reached only when add returned true. A second call with an equal info logs nothing until
      // clearPresented runs.
      clLogger.logEvent(
        Presented(
          AppView.boxArt,
          false,
          trackingInfo
        )
      )
    }
  }

  /**
   * randomUUID gives a random version-4 UUID. Its string form is the 36-character hyphenated
   * layout.
   */
  override fun generateUuid(): String {
    val uuid = UUID.randomUUID()
    return uuid.toString()
  }

  override fun logCrossPlatformMetadata(trackingInfo: TrackingInfo, sharedMetadataUuid: String) {
    clLogger.logEvent(CrossPlatformSharedMetadata(sharedMetadataUuid, trackingInfo))
  }

  companion object LogTag : LogContext("DiscoveryClImpl")
}
