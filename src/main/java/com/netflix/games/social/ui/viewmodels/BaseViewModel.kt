package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * What every social screen's view model holds: the list's load state, the player sheet and the
 * block and report sheets, each player's running actions, and the handlers the screen sends its
 * UI and CL events to. Social UI events are handled by [SocialEventHandler2]; the rest by
 * [nextUiEventHandler].
 */
abstract class BaseViewModel(
    val socialRepo: SocialRepoImpl,
    val appView: AppView,
    val socialCl: SocialClImpl,
) : ViewModel() {
    val loading = MutableStateFlow(false)
    val offline = MutableStateFlow(false)
    /** The offline hint is hidden unless the last load failed (the list shown is then the cached one). */
    val hideHint = MutableStateFlow(true)
    val endOfList = MutableStateFlow(false)
    val playerListPlaceholderShown = MutableStateFlow(true)
    val loadErrorState = MutableStateFlow(LoadErrorState(false))

    /** The player sheet. */
    val playerState = MutableStateFlow<SocialPlayerLoadingResult>(DefaultSocialState)
    var playerJob: Job? = null
    /** The block confirmation sheet and the view it was opened from. */
    val playerProfileState = MutableStateFlow<Pair<AppView, SocialPlayerLoadingResult>>(appView to DefaultSocialState)
    var playerProfileJob: Job? = null
    /** The report sheet and the view it was opened from. */
    val friendProfileState = MutableStateFlow<Pair<AppView, SocialPlayerLoadingResult>>(appView to DefaultSocialState)
    var friendProfileJob: Job? = null
    var blockConfirmationJob: Job? = null
    var reportConfirmationJob: Job? = null

    /** Each player's actions that ran or are running, by player id. */
    val playersActionLoadingStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>>(persistentMapOf())

    /** Sheets open only while the social features are on. */
    val sheetEnabled = MutableStateFlow(socialRepo.agent.featuresEnabled)

    /** What the activity is asked to do. */
    val event = MutableLiveData<ViewModelEvent>()

    val clEventHandler = MutableStateFlow<ClEventHandler>(SocialClEventHandler(this, appView))

    /** Back, retry and error-dialog events: the ones every social screen has. */
    val nextUiEventHandler = UiEventHandler { uiEvent ->
        when (uiEvent) {
            BaseUiEvent.NavigationBack -> event.value = NavigateBackEvent
            BaseUiEvent.BackToGame -> event.value = FinishFlowEvent
            BaseUiEvent.RetryConnectivity -> event.value = RetryEvent
            is BaseUiEvent.CloseErrorDialog -> {
                loadErrorState.value = LoadErrorState(false)
                uiEvent.uiEventOnClose?.let { onUiEventDismissed(true, it) }
            }
            else -> Unit
        }
    }

    val baseEventHandler: UiEventHandler = SocialEventHandler2(this)

    open val uiEventHandler: UiEventHandler
        get() = baseEventHandler

    /** Loads the screen's lists; true when every load succeeded. */
    abstract suspend fun checkResultsSucceeded(): Boolean

    /** The screen is shown or the connection changed: load again when online. */
    fun onShown(online: Boolean) {
        offline.value = !online
        if (!online) return
        loading.value = true
        viewModelScope.launch {
            val succeeded = checkResultsSucceeded()
            loading.value = false
            hideHint.value = succeeded
            playerListPlaceholderShown.value = false
            endOfList.value = true
            if (!succeeded) {
                emitError(LoadErrorState(null, null))
            }
        }
    }

    fun emitError(state: LoadErrorState) {
        loadErrorState.value = state
    }

    fun openPlayerBottomSheet(playerId: String) {
        playerJob?.cancel()
        playerState.value = LoadingSocialState
        playerJob = viewModelScope.launch { LoadPlayerState(this@BaseViewModel, playerId)() }
    }

    fun dismissSocialsPlayerBottomSheet(endOfFlowRequest: Boolean, uiEventAfterDismiss: UiEvent?) {
        playerJob?.cancel()
        playerState.value = DefaultSocialState
        afterDismiss(endOfFlowRequest, uiEventAfterDismiss)
    }

    fun dismissConfirmationBottomSheet(endOfFlowRequest: Boolean, uiEventAfterDismiss: UiEvent?) {
        playerProfileJob?.cancel()
        friendProfileJob?.cancel()
        playerProfileState.value = appView to DefaultSocialState
        friendProfileState.value = appView to DefaultSocialState
        afterDismiss(endOfFlowRequest, uiEventAfterDismiss)
    }

    private fun afterDismiss(endOfFlow: Boolean, next: UiEvent?) {
        when (next) {
            null -> if (endOfFlow) onUiEventDismissed(true, BaseUiEvent.BackToGame)
            is SocialUiEvent -> onSocialUiEvent(endOfFlow, next)
            else -> onUiEvent(endOfFlow, next)
        }
    }

    /** A dismissed sheet or dialog asked for [events] next. */
    open fun onUiEventDismissed(refreshState: Boolean, events: UiEvent) {
        uiEventHandler.onUiEvent(events)
    }

    open fun onUiEvent(refreshRequest: Boolean, event: UiEvent) {
        uiEventHandler.onUiEvent(event)
    }

    open fun onSocialUiEvent(refreshRequest: Boolean, event: SocialUiEvent) {
        baseEventHandler.onUiEvent(event)
    }

    fun updateSocialState(playerId: String, socialAction: SocialAction, state: SocialPlayerLoadingResult) {
        val all = playersActionLoadingStates.value
        val actions = (all[playerId] ?: persistentMapOf()) + (socialAction to state)
        playersActionLoadingStates.value = (all + (playerId to actions.toImmutableMap())).toImmutableMap()
    }

    fun resetPlayerActionState(playerId: String, socialAction: SocialAction) {
        val all = playersActionLoadingStates.value
        val actions = all[playerId] ?: return
        playersActionLoadingStates.value = (all + (playerId to (actions - socialAction).toImmutableMap())).toImmutableMap()
    }

    /**
     * Runs [operation] for the player and keeps its state: running, then its outcome. With
     * [byPassSuccessState] a success leaves no result on the row.
     */
    fun runSocialOperation(
        playerName: String,
        socialAction: SocialAction,
        operation: suspend (String) -> NetflixResult<SocialOperationResult>,
        byPassSuccessState: Boolean = false,
    ) {
        updateSocialState(playerName, socialAction, LoadingSocialState)
        viewModelScope.launch {
            SocialActionUpdater(operation, playerName, byPassSuccessState, true, this@BaseViewModel, socialAction, true).update()
        }
    }
}
