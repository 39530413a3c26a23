/*
 * Wraps a report submission as a suspend function of a player name, matching the action type that
 * SocialActionUpdater takes.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportPlayerData

class ReportPlayerAction(
    private val viewModel: BaseViewModel,
    private val socialModel: ReportPlayerData
) : suspend (String) -> NetflixResult<SocialOperationResult> {
    /**
     * playerName is not used; the ReportPlayerData held from construction is what gets submitted.
     */
    override suspend fun invoke(playerName: String): NetflixResult<SocialOperationResult> {
        return viewModel.socialRepo.submitReport(socialModel)
    }
}
