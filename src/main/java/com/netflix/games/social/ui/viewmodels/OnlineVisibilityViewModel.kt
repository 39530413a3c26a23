/*
 * Turns the online visibility screen's UI events into repository calls and state flows: onShown
 * and select each set loading, run one repository call in viewModelScope, and clear loading when
 * it returns, while back and retry go to the activity through event. Both calls turn an error into
 * a shown dialog with that error's code and no close event, and CloseErrorDialog hides it again.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodels.socialevents.SelectVisibility
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The online visibility screen's state: the current setting (the cached one first, then the
 * server's), loading and offline flags, and the error dialog. A picked setting is sent to the
 * server and shown once it is saved; a refused one shows the error instead.
 */
class OnlineVisibilityViewModel(private val socialRepo: SocialRepoImpl) : ViewModel() {
    val currentSetting = MutableStateFlow(socialRepo.getCachedOnlineVisibilitySetting())
    val loading = MutableStateFlow(false)
    val offline = MutableStateFlow(false)
    val loadErrorState = MutableStateFlow(LoadErrorState(false))
    /** NavigationBack and Retry, for the activity. */
    val event = MutableSharedFlow<ViewModelEvent>(extraBufferCapacity = 1)

    val uiEventHandler = UiEventHandler { onUiEvent(it) }

    /**
     * When offline, it only sets the flag and returns, so currentSetting keeps the cached value;
     * when online, data and error are checked separately, so a result could set both the setting
     * and the dialog.
     */
    fun onShown(online: Boolean) {
        offline.value = !online
        if (!online) return
        loading.value = true
        viewModelScope.launch {
            val result = socialRepo.fetchOnlineVisibilitySetting()
            result.data?.let { currentSetting.value = it }
            result.error?.let { loadErrorState.value = LoadErrorState(it.code, null) }
            loading.value = false
        }
    }

    private fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is SelectVisibility -> select(uiEvent.onlineVisibilitySetting)
            // tryEmit with no replay and one extra buffer slot: with no collector the event is not
            // kept, and a second unread event cannot be buffered.
            BaseUiEvent.NavigationBack -> event.tryEmit(NavigateBackEvent)
            BaseUiEvent.RetryConnectivity -> event.tryEmit(RetryEvent)
            is BaseUiEvent.CloseErrorDialog -> loadErrorState.value = LoadErrorState(false)
            else -> Unit
        }
    }

    private fun select(setting: OnlineVisibilitySetting) {
        loading.value = true
        viewModelScope.launch {
            val result = socialRepo.setOnlineVisibilitySetting(setting)
            // currentSetting changes only when the result has no error, so after a refusal the
            // screen keeps the old setting.
            result.error?.let { loadErrorState.value = LoadErrorState(it.code, null) } ?: run { currentSetting.value = setting }
            loading.value = false
        }
    }

    class Factory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OnlineVisibilityViewModel(socialRepo) as T
    }
}
