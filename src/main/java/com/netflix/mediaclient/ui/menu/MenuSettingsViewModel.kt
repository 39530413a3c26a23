/*
 * Backs the in-game menu screen. It loads version data, the achievement count, profiles, the logo,
 * social counts and the online visibility setting from the repositories on the IO dispatcher. It
 * exposes them to the UI as LiveData or StateFlow. User actions arrive as direct calls or through
 * uiEventHandler, and most end as an Event posted on navigateTo. Profile loading has two steps:
 * refreshProfilesListAsync asks the repository to refresh, and only on success calls
 * fetchProfilesList, which publishes the non-kids profiles and clears the loading flag.
 * onNetworkChange reruns these fetches when connectivity is available.
 */
package com.netflix.mediaclient.ui.menu

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementHandlerRegistry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.webview.WebViewResultCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The view model keeps the Application as a field and uses it for preference reads and writes of
 * the game logo; the lint suppression covers that Context field.
 */
@SuppressLint("StaticFieldLeak")
@Suppress("TooManyFunctions")
class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(application) {

    private val aboutGame = MutableLiveData<MenuAboutGame>()
    private val achievementCount = MutableLiveData<AchievementCount>()
    private val profiles = MutableLiveData<List<UserProfile>>()
    /**
     * Starts true, so the UI shows loading until fetchProfilesList succeeds or
     * setLoadingForCompose changes it.
     */
    private val loading = MutableStateFlow(true)
    /**
     * Starts true and is changed only by onNetworkChange.
     */
    private val hasNetwork = MutableStateFlow(true)
    /**
     * Null means no usable setting; onlineVisibilitySettingToWrapper also yields null for a null
     * or unmatched setting.
     */
    private val onlineVisibilityState = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
    private val currentProfileMutable = MutableStateFlow<UserProfile?>(null)
    val currentProfileState = currentProfileMutable.asStateFlow()
    /**
     * Lazy, so the shared StateFlow is built only when getInvitesCount or getAvailableFriendsCount
     * is first called, not while the view model is constructed.
     */
    private val invitesCountLazy = lazy { createInvitesCount(this) }
    private val availableFriendsCountLazy = lazy { createAvailableFriendsCount(this) }
    /**
     * Seeded from the last logo saved in preferences, or an empty string if none, so the UI has a
     * value before fetchGameLogo finishes.
     */
    private val gamesLogoMutable =
        MutableStateFlow(PrefsUtils.getString2(application, MenuCL.AYR(""), ""))
    val gamesLogo = gamesLogoMutable.asStateFlow()

    /**
     * The setter mirrors every assignment into currentProfileMutable, so readers of this property
     * and collectors of currentProfileState see the same profile; assign here, not to the flow.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileMutable.value = value
        }

    fun getAboutGame(): LiveData<MenuAboutGame> = aboutGame

    fun getAchievementCount(): LiveData<AchievementCount> = achievementCount

    fun getHasNetwork(): StateFlow<Boolean> = hasNetwork

    fun getProfiles(): LiveData<List<UserProfile>> = profiles

    /**
     * Posts a first MenuAboutGame at once with an empty ESN, then a second one carrying the ESN
     * after the IO read. If getEsn throws, exceptionHandler logs it and the first value stays.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpUserVersion = menuRepository.getNgpUserVersion()
        val versionName = menuRepository.getGameAppVersion(context)
        val versionCode = menuRepository.getGameAppBuildVersion(context)
        aboutGame.postValue(MenuAboutGame("", ngpUserVersion, versionName, versionCode))
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val esn = menuRepository.getEsn()
            withContext(mainDispatcher) {
                aboutGame.postValue(
                    MenuAboutGame(
                        esn,
                        ngpUserVersion,
                        versionName,
                        versionCode,
                    )
                )
            }
        }
    }

    /**
     * Collects the repository flow for as long as viewModelScope lives. Each call starts another
     * collector posting into the same LiveData, and onNetworkChange calls this again on every
     * connected change.
     */
    fun fetchAchievementCount() {
        viewModelScope.launch(ioDispatcher) {
            achievementsRepo.getAchievementCount().collect {
                achievementCount.postValue(it)
            }
        }
    }

    /**
     * Both callbacks run on mainDispatcher. Success needs status Ok and a non-blank token, so an
     * Ok result carrying "" or null goes to openProxyUrlError.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(openProxyUrlSuccess: (String) -> Unit, openProxyUrlError: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val token = menuRepository.createAutoLoginToken()
            withContext(mainDispatcher) {
                val autoLoginToken = token.data
                if (token.status == WebViewResultCode.Ok && !autoLoginToken.isNullOrBlank()) {
                    openProxyUrlSuccess.invoke(autoLoginToken)
                } else {
                    openProxyUrlError.invoke()
                }
            }
        }
    }

    /**
     * A null or blank result is ignored, leaving both the stored logo and the flow unchanged. A
     * new logo is saved to preferences before being published.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            val gamesLogo = menuRepository.getLocalizedNetflixGamelogo()
            if (!gamesLogo.isNullOrBlank()) {
                PrefsUtils.putString(application, MenuCL.AYR(""), gamesLogo)
                gamesLogoMutable.update { gamesLogo }
            }
        }
    }

    /**
     * Publishes the cached setting first so the UI has a value at once, then replaces it with the
     * fetched one; null fetched data clears the state to null.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            onlineVisibilityState.value =
                onlineVisibilitySettingToWrapper(socialRepo.getCachedOnlineVisibilitySetting())
            val setting = socialRepo.fetchOnlineVisibilitySetting().data
            onlineVisibilityState.value = onlineVisibilitySettingToWrapper(setting)
        }
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val profilesList = menuRepository.getProfilesList()
            withContext(mainDispatcher) {
                // On the close status the menu is closed and the loading flag is left untouched.
                if (AppHolder.CLOSE_MENU_STATUS == profilesList.status) {
                    navigateTo.postValue(Event.Close)
                } else {
                    // currentProfile is taken from the result as-is, while the published list
                    // drops kids profiles; for example, three profiles with one kids profile
                    // publish two.
                    currentProfile = profilesList.currentProfile
                    val profilesForUi = mutableListOf<UserProfile>()
                    profilesList.profileList.forEach { profile ->
                        if (!profile.isKidsProfile) {
                            profilesForUi.add(profile)
                        }
                    }
                    profiles.postValue(profilesForUi)
                    loading.tryEmit(false)
                }
            }
        }
    }

    /**
     * The two fetches run in separate coroutines, so neither waits for the other. Their results
     * are not stored here, and the visibility data is discarded.
     */
    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            if (SocialConstants.isSocialEnabled()) {
                socialRepo.fetchSocials()
            }
        }
        viewModelScope.launch(ioDispatcher) {
            if (SocialConstants.isSocialEnabled()) {
                socialRepo.fetchOnlineVisibilitySetting()
            }
        }
    }

    /**
     * On failure the status and its message are passed in ShowLogoutError for the screen to
     * report.
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.logout()
            withContext(mainDispatcher) {
                if (status.isSucceeded()) {
                    currentProfile = null  // signed out: no profile left to make a handle for as the menu closes
                    navigateTo.postValue(Event.Close)
                } else {
                    navigateTo.postValue(Event.ShowLogoutError(status, status.message))
                }
            }
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * Lets the repository release what it holds once the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    /**
     * Offline, only hasNetwork changes. Online, the online visibility setting is requested twice:
     * directly and again inside fetchSocials.
     */
    fun onNetworkChange(context: Context) {
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
        hasNetwork.tryEmit(isNetworkAvailable)
        if (isNetworkAvailable) {
            refreshProfilesListAsync()
            if (SocialConstants.isSocialEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }
            if (AchievementHandlerRegistry.isAchievementsEnabled()) {
                fetchAchievementCount()
            }
        }
    }

    /**
     * MenuUiEvent values map one-to-one to the open methods. BackToGame and NavigationBack both
     * close the menu. Retry and dialog-close events do nothing here, and a UiEvent of any other
     * type falls through with no action.
     */
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is MenuUiEvent -> {
                    when (uiEvent) {
                        MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                        MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                        MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                        MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                        MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                        MenuUiEvent.OpenGameHandle -> openGameHandle()
                        MenuUiEvent.OpenHelp -> openHelp()
                        MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                        MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                        MenuUiEvent.SignOut -> openSignOut()
                    }
                }

                is BaseUiEvent -> {
                    when (uiEvent) {
                        BaseUiEvent.BackToGame -> navigateTo.postValue(Event.Close)
                        BaseUiEvent.NavigationBack -> navigateTo.postValue(Event.Close)
                        BaseUiEvent.RetryConnectivity -> Unit
                        is BaseUiEvent.CloseErrorDialog -> Unit
                    }
                }
            }
        }
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    /**
     * Loading is posted immediately, before the refresh result; the result later triggers
     * fetchProfilesList or ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    @Suppress("WrongThread")
    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.refreshProfiles()
            withContext(mainDispatcher) {
                if (status.isSucceeded()) {
                    fetchProfilesList()
                } else {
                    navigateTo.postValue(Event.ShowRefreshProfilesError)
                }
            }
        }
    }

    /**
     * Lets the Compose layer set the flag either way; fetchProfilesList only ever sets it to
     * false.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        loading.tryEmit(isLoading)
    }

    /**
     * The first call builds the flow; later calls return the same instance.
     */
    fun getAvailableFriendsCount(): StateFlow<Int> = availableFriendsCountLazy.value

    fun getInvitesCount(): StateFlow<Int> = invitesCountLazy.value

    fun isLoading(): StateFlow<Boolean> = loading

    fun getOnlineVisibilitySettingState(): StateFlow<OnlineVisibilitySettingWrapper?> =
        onlineVisibilityState.asStateFlow()

    /**
     * Matches by ordinal. A null setting maps to -1, which matches no ordinal, so it yields null.
     * The friends-only wrapper also carries the current game title, read through a suspend call.
     */
    private suspend fun onlineVisibilitySettingToWrapper(setting: OnlineVisibilitySetting?) =
        when (setting?.ordinal ?: -1) {
            OnlineVisibilitySetting.ONLY_ME.ordinal -> OnlineVisibilitySettingWrapper.OnlyYouSetting
            OnlineVisibilitySetting.ONLY_FRIENDS.ordinal -> OnlineVisibilitySettingWrapper.OnlyFriendsSetting(
                menuRepository.getCurrentGameTitle()
            )

            else -> null
        }

    /**
     * Every navigation and error request from this class is posted here for the screen to observe.
     * It is declared after uiEventHandler but is only read when handlers run after construction.
     */
    val navigateTo = SingleLiveEvent<Event>()

    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object OpenAccountSetting : Event()
        object OpenAchievements : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenOnlineVisibility : Event()
        object OpenProfileSelector : Event()
        object SignOut : Event()
        object ShowRefreshProfilesError : Event()
        // Carries the failed logout status and its message.
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
    }

    /**
     * Attached only to the ESN coroutine in fetchAboutGameInfo; the other launches do not use it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.error(logTag, "CoroutineExceptionHandler caught exception $exception")
    }

    /**
     * Supplies the logTag used by exceptionHandler.
     */
    companion object : LogContext(MenuCL.AYR("")) {
        /**
         * Shares the repository flow in viewModelScope starting at 0, and keeps the upstream
         * running for 5000 ms after the last collector leaves, so a quick resubscribe reuses it.
         */
        private fun createAvailableFriendsCount(model: MenuSettingsViewModel) =
            model.socialRepo.getAvailableFriendsCount().stateIn(
                scope = model.viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = 0,
            )

        /**
         * Same sharing rules as the friends count: starts at 0 and stops upstream 5000 ms after
         * the last collector.
         */
        private fun createInvitesCount(model: MenuSettingsViewModel) =
            model.socialRepo.getInvitesCount().stateIn(
                scope = model.viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = 0,
            )
    }
}
