/*
 * Runs one social action against a target and turns its result into a social state stored on the
 * view model. On error it logs, optionally emits a LoadErrorState carrying a reset event for the
 * target, and records Fail. On success the state is DefaultSocialState when emitSuccess is set,
 * otherwise LoadedSocialState(Unit). When refreshOnData is set and the result carries data, the
 * player is fetched again before the state is stored.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.mediaclient.Log

class SocialActionUpdater(
    private val socialAction: suspend (String) -> NetflixResult<SocialOperationResult>,
    private val targetId: String,
    private val emitSuccess: Boolean,
    private val refreshOnData: Boolean,
    private val viewModel: BaseViewModel,
    private val socialDb: SocialAction,
    private val notifyErrors: Boolean
) {

    suspend fun update() {
        val result = socialAction(targetId)
        // A null error counts as success, even when data is also null.
        val socialState = result.error?.let {
            Log.error(
                "SocialListViewModel",
                "invokeSocialActionWithStateUpdate: ${it.code} ${it.message}"
            )
            if (notifyErrors) {
                viewModel.emitError(
                    LoadErrorState(
                        it.code,
                        OnResetPlayerActionState(targetId, socialDb)
                    )
                )
            }
            Fail(it)
        } ?: run {
            if (emitSuccess)
                DefaultSocialState
            else
                LoadedSocialState(Unit)

        }

        if (refreshOnData) {
            result.data?.let {
                viewModel.socialRepo.fetchPlayer(targetId)
            }
        }
        viewModel.updateSocialState(targetId, socialDb, socialState)
    }
}
