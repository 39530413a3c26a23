/*
 * Reports a player with one network submission, then routes that result through the repository's
 * handler. A fresh submitter is built on every call, and this class keeps no state between calls.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.PlayerReportSubmitter
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Submits the player data with [PlayerReportSubmitter] and hands the result to the local database update.
 */
internal class ReportPlayerOperation(
  private val model: ReportPlayerData,
  private val social: SocialRepository,
) {
  suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
    // Uses the repository held by the agent passed in, not one stored here.
    val result = PlayerReportSubmitter(agent.graphQLRepository, model).submitReport()
    // model.id identifies the player whose relationship resetRelationship changes; the handler's
    // return value is the result.
    return social.handleGraphQlResult(result, model.id, agent, SocialDatabaseManager::resetRelationship)
  }
}
