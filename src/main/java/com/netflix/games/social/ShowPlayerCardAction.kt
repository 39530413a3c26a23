/*
 * Shows the social player card for one player id on behalf of a SocialSession, following the same
 * sequence as the block and report panels. invoke logs a SocialPresentActionSheetStart, then
 * checks the service's userAgent for a current profile and its socialAgent for enabled features.
 * When both hold, uiFlowController.showSocialPlayerPanel runs and the elapsed time goes to
 * SocialEventLogs.logPlayerCard. When either fails, a SocialPresentActionSheetEnd with Error(-3)
 * or Error(-9) is logged under the same requestId.
 */
package com.netflix.games.social

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetStart
import com.netflix.cl.model.game.SocialPresentActionSheetTypes
import com.netflix.games.Error
import com.netflix.games.social.cl.SocialClLogger
import com.netflix.games.social.cl.SocialEventLogs
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.handlers.ClEventHelpers

/**
 * This class is responsible for calling the service to show the playerCard on the UI
 *
 * Owned by: [SocialSession]
 */
internal class ShowPlayerCardAction(private val owner: SocialSession, private val playerId: String) {
    suspend operator fun invoke() {
        val service = owner.service
        // Inside this block, userAgent, socialAgent and socialCl resolve against the owner's
        // service.
        with(service) {
            val id = playerId
            // Captured before the Start event, so the duration includes that logging and the show
            // call; e.g. 500 ms to 530 ms gives 30.
            val startTime = System.currentTimeMillis()
            val helper = ClEventHelpers.helper
            // One id per invoke, reused by the Start event and every outcome log below.
            val requestId = helper.requestID()
            Logger.logEvent(
                SocialPresentActionSheetStart(
                    SocialPresentActionSheetTypes.presentPlayerCard,
                    id,
                    requestId,
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
            // A null profile skips the features check and the card, and goes straight to the
            // Error(-3) branch.
            if (userAgent.currentProfile != null) {
                // When socialAgent.featuresEnabled is false, Error(-9) is logged and the card is
                // not shown.
                if (socialAgent.featuresEnabled) {
                    (userAgent.clientContext as GameAppContext).uiFlowController.showSocialPlayerPanel(id)
                    // Only computed once the card has been requested; both error paths report 0L
                    // instead.
                    val elapsedTime = System.currentTimeMillis() - startTime
                    SocialEventLogs.logPlayerCard(socialCl, elapsedTime, requestId)
                } else {
                    val error = Error(-9)
                    // Its context is required for the End event, so socialCl must be a
                    // SocialClLogger or the cast throws.
                    val clLogger = socialCl as SocialClLogger
                    Logger.logEvent(
                        SocialPresentActionSheetEnd(
                            null,
                            helper.clContext(clLogger.context),
                            1L,
                            helper.errorCode(error),
                            helper.errorMessage(error),
                            0L,
                            requestId,
                            NetflixPlatformProvider.gamePlaySessionId
                        )
                    )
                }
            } else {
                // Identical End event to the disabled-features case apart from the error code.
                val error = Error(-3)
                val clLogger = socialCl as SocialClLogger
                Logger.logEvent(
                    SocialPresentActionSheetEnd(
                        null,
                        helper.clContext(clLogger.context),
                        1L,
                        helper.errorCode(error),
                        helper.errorMessage(error),
                        0L,
                        requestId,
                        NetflixPlatformProvider.gamePlaySessionId
                    )
                )
            }
        }
    }
}
