/*
 * Builds the discovery landing menu as a Compose screen inside a fragment. onCreateView reads the
 * menu type from the arguments, obtains two activity-scoped view models, starts their data
 * fetches, and then renders a landscape or portrait composable chosen by the current orientation
 * and the type. User actions come back through a private event handler. The handler forwards
 * profile, settings and social actions to the menu settings view model, and game, paging and
 * impression actions to the discovery view model, logging play and resume events on the way. The
 * lateinit view models must be assigned in onCreateView before anything else reads them, including
 * the lazy menu action handler and the network and resume callbacks.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.games.progression.achievements.AchievementHandlerRegistry
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * The safe-call chain passes null to the data source when the platform, the agent or its
     * achievements are absent, instead of failing at construction.
     */
    private val achievementsUiInfra = AchievementsDataSource(
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(GamesSocialAgent::class.java)?.achievements
    )
    private val discoveryUiInfra: DiscoveryRepoImpl =
        DiscoveryRepoImpl(NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(GamesSocialAgent::class.java)!!.discoveryUi)
    private val socialUi: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    /**
     * Tagged with the game play session id and handed to menuActionHandler so the events it
     * observes are logged against this session.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)
    /**
     * Shared in two places: it goes into the discovery view model factory, and the event handler
     * reads its presentedLogged flag to log the play button impression at most once.
     */
    private val discoveryCl = DiscoveryClImpl()
    /**
     * Assigned in onCreateView; reading it earlier (from onNetworkChange, fetchProfilesList, or
     * the lazy menuActionHandler) throws UninitializedPropertyAccessException.
     */
    private lateinit var menuSettingsViewModel: MenuSettingsViewModel
    private lateinit var discoveryViewModel: DiscoveryViewModel
    /**
     * Only set to true, in onPause. The first resume after creation skips the refetch because
     * onCreateView already fetched, and every resume after any pause refetches.
     */
    private var paused: Boolean = false
    /**
     * Created on first read during composition; requireActivity means that read must happen while
     * the fragment is attached.
     */
    private val imageRepository by lazy {
        val activity = requireActivity()
        ImageRepository.createRepository(activity)
    }
    /**
     * Lazy because it reads menuSettingsViewModel, which only exists after onCreateView assigns
     * it; the first access at the observe call below satisfies that order.
     */
    private val menuActionHandler by lazy {
        val activity = requireActivity() as NetflixActivity
        MenuActionHandler(menuSettingsViewModel, activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        val menuSettingsViewModelFactory = MenuSettingsViewModelFactory(achievementsUiInfra, socialUi, activity.application)
        // The activity is the store owner, so this instance is shared with other fragments of the
        // same activity and survives recreation of this fragment's view; the factory is only used
        // the first time.
        menuSettingsViewModel = ViewModelProvider(
            activity,
            menuSettingsViewModelFactory
        )[MenuSettingsViewModel::class.java]
        // On API 33 and up, the class-checked getSerializable overload is used; older versions
        // cast the untyped result. A missing or wrongly typed argument falls back to
        // DISCOVERY_HOME_POST_PLAY in both paths.
        val type: MenuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(DiscoveryViewModel.Nw(""), MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable(DiscoveryViewModel.Nw("")) as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }
        val discoveryViewModelFactory = DiscoveryViewModelFactory(discoveryUiInfra, discoveryCl, type)
        // Also activity-scoped, so if a view model already exists in the activity it is returned
        // as is, and this factory and its type are not used.
        discoveryViewModel = ViewModelProvider(requireActivity(), discoveryViewModelFactory).get(DiscoveryViewModel::class.java)
        // Runs the same network refresh that onNetworkChange triggers later, so the discovery
        // state reflects connectivity from the start and not only after a change callback.
        discoveryViewModel.onNetworkChange(requireContext())

        menuSettingsViewModel.fetchProfilesList()

        menuSettingsViewModel.refreshProfilesListAsync()

        menuSettingsViewModel.fetchAboutGameInfo(requireContext())

        // The same flag is read again at render time as showBadge or isPlaceholder, so the count
        // is only fetched when the UI can show it.
        if (AchievementHandlerRegistry.isAchievementsEnabled()) {
            menuSettingsViewModel.fetchAchievementCount()
        }

        // Social data is fetched only when the feature is on; the same flag controls whether the
        // social UI is enabled or visible below.
        if (SocialConstants.isEnabled) {
            menuSettingsViewModel.fetchSocials()
            menuSettingsViewModel.fetchOnlineVisibilitySetting()
        }

        // The view model outlives this view, so after a view recreation a page that is already
        // loading or loaded is not requested again; only the untouched INITIAL state triggers a
        // fetch.
        if (discoveryViewModel.discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            discoveryViewModel.fetchGamePage()
        }
        // The fragment is passed as the observer, and the loading callbacks are this fragment's
        // own overrides.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            ::showLoadingScreen,
            ::hideLoadingScreen
        )

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle instead of to
            // window detachment, so the composition is not left alive after the fragment's view is
            // destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ImageRepositoryProvider(imageRepository) {
                    // Reading LocalConfiguration inside composition means an orientation change
                    // that reaches this composition recomposes into the other layout branch.
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // type is captured once in onCreateView. Only three types are rendered;
                        // any other type logs an error and the screen composes nothing.
                        when (type) {
                            // The profile gate is only used before play, so its handler is built
                            // with postPlay false.
                            MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                val discoveryViewState = discoveryViewModel.discoveryViewState
                                DiscoveryProfileGateLandscape(
                                    flow = discoveryViewState,
                                    profiles = menuSettingsViewModel.currentProfileState,
                                    handler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, false),
                                )
                            }

                            // Pre-play home: the handler logs play events and the button uses the
                            // play-game string.
                            MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                DiscoveryHomeLandscape(
                                    internetStateFlow = discoveryViewModel.internetState,
                                    viewStateFlow = discoveryViewModel.discoveryViewState,
                                    profileFlow = menuSettingsViewModel.currentProfileState,
                                    currentGameFlow = discoveryViewModel.currentGameState,
                                    titleFlow = discoveryViewModel.gamesLogoState,
                                    menuAboutGameData = menuSettingsViewModel.getAboutGame(),
                                    handler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, false),
                                    showBadge = AchievementHandlerRegistry.isAchievementsEnabled(),
                                    achievementData = menuSettingsViewModel.getAchievementCount(),
                                    playButtonRes = R.string.g2g_discovery_play_game_button,
                                    enabled = SocialConstants.isEnabled,
                                    visibilityFlow = menuSettingsViewModel.getInvitesCount(),
                                    countFlow = menuSettingsViewModel.getAvailableFriendsCount(),
                                    settingFlow = menuSettingsViewModel.getOnlineVisibilitySettingState()
                                )
                            }

                            // Same inputs as pre-play home except for two: the handler uses
                            // postPlay true, so continue actions log as resume, and the button
                            // uses the resume string.
                            MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                DiscoveryHomeLandscape(
                                    internetStateFlow = discoveryViewModel.internetState,
                                    viewStateFlow = discoveryViewModel.discoveryViewState,
                                    profileFlow = menuSettingsViewModel.currentProfileState,
                                    currentGameFlow = discoveryViewModel.currentGameState,
                                    titleFlow = discoveryViewModel.gamesLogoState,
                                    menuAboutGameData = menuSettingsViewModel.getAboutGame(),
                                    handler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, true),
                                    showBadge = AchievementHandlerRegistry.isAchievementsEnabled(),
                                    achievementData = menuSettingsViewModel.getAchievementCount(),
                                    playButtonRes = R.string.g2g_discovery_resume_button,
                                    enabled = SocialConstants.isEnabled,
                                    visibilityFlow = menuSettingsViewModel.getInvitesCount(),
                                    countFlow = menuSettingsViewModel.getAvailableFriendsCount(),
                                    settingFlow = menuSettingsViewModel.getOnlineVisibilitySettingState()
                                )
                            }

                            else -> {
                                // Reached for any type not matched above; nothing is drawn, so the
                                // user sees an empty screen.
                                Log.error(logTag, DiscoveryViewModel.Nw("") + type)
                            }
                        }
                    } else {
                        // Portrait uses the same type-to-screen mapping as landscape, with the
                        // portrait composables' own parameter names.
                        when (type) {
                            MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                // Unlike the landscape gate, the portrait gate also takes the
                                // about-game data and enables its bottom menu only when social
                                // features are on.
                                DiscoveryProfileGatePortrait(
                                    flow = discoveryViewModel.discoveryViewState,
                                    profileFlow = menuSettingsViewModel.currentProfileState,
                                    data = menuSettingsViewModel.getAboutGame(),
                                    eventHandler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, false),
                                    bottomMenuEnabled = SocialConstants.isEnabled
                                )
                            }

                            MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                DiscoveryHomePortrait(
                                    internetStateFlow = discoveryViewModel.internetState,
                                    viewStateFlow = discoveryViewModel.discoveryViewState,
                                    userProfileFlow = menuSettingsViewModel.currentProfileState,
                                    aboutGameLiveData = menuSettingsViewModel.getAboutGame(),
                                    eventHandler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, false),
                                    isVisible = SocialConstants.isEnabled,
                                    firstCounterFlow = menuSettingsViewModel.getInvitesCount(),
                                    secondCounterFlow = menuSettingsViewModel.getAvailableFriendsCount(),
                                    visibilitySettingFlow = menuSettingsViewModel.getOnlineVisibilitySettingState(),
                                    currentGameFlow = discoveryViewModel.currentGameState,
                                    toolbarTitleFlow = discoveryViewModel.gamesLogoState,
                                    achievementLiveData = menuSettingsViewModel.getAchievementCount(),
                                    isPlaceholder = AchievementHandlerRegistry.isAchievementsEnabled(),
                                    playGameButtonTextId = R.string.g2g_discovery_play_game_button,
                                    playTextId = R.string.g2g_discovery_play
                                )
                            }

                            // Post-play portrait differs from pre-play portrait in three ways: the
                            // handler uses postPlay true, the texts are the resume strings, and it
                            // passes a colors list. Pre-play portrait omits colors and so gets
                            // whatever default the composable declares.
                            MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                DiscoveryHomePortrait(
                                    internetStateFlow = discoveryViewModel.internetState,
                                    viewStateFlow = discoveryViewModel.discoveryViewState,
                                    currentGameFlow = discoveryViewModel.currentGameState,
                                    toolbarTitleFlow = discoveryViewModel.gamesLogoState,
                                    userProfileFlow = menuSettingsViewModel.currentProfileState,
                                    aboutGameLiveData = menuSettingsViewModel.getAboutGame(),
                                    eventHandler = DiscoveryMenuFragmentEventHandlerImpl(this@DiscoveryMenuFragment, true),
                                    isVisible = SocialConstants.isEnabled,
                                    firstCounterFlow = menuSettingsViewModel.getInvitesCount(),
                                    secondCounterFlow = menuSettingsViewModel.getAvailableFriendsCount(),
                                    visibilitySettingFlow = menuSettingsViewModel.getOnlineVisibilitySettingState(),
                                    achievementLiveData = menuSettingsViewModel.getAchievementCount(),
                                    isPlaceholder = AchievementHandlerRegistry.isAchievementsEnabled(),
                                    playGameButtonTextId = R.string.g2g_discovery_resume_button,
                                    playTextId = R.string.g2g_discovery_resume,
                                    colors = listOf(
                                        ComposeColors.currentColor(Token.Color.Transparent),
                                        ComposeColors.currentColor(Token.Color.Black).copy(alpha = 0.4f),
                                        ComposeColors.toComposeColor(Token.Color.Black, ThemeProvider.LocalTheme.current)
                                            .copy(alpha = 0.6f),
                                        ComposeColors.toComposeColor(Token.Color.Black, ThemeProvider.LocalTheme.current)
                                            .copy(alpha = 0.7f)
                                    )
                                )
                            }

                            else -> {
                                Log.error(logTag, DiscoveryViewModel.Nw("") + type)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called through MenuActivityCallbacks. Both view models are refreshed, so this must not run
     * before onCreateView has assigned them.
     */
    override fun onNetworkChange() {
        menuSettingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Marks that a later onResume should refetch data that may have changed while the fragment
        // was in the background.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Only the profile list and, with social on, the visibility setting are refetched on
        // resume; achievements, socials, about-game info and the game page are not.
        if (paused) {
            menuSettingsViewModel.fetchProfilesList()
            if (SocialConstants.isEnabled) {
                menuSettingsViewModel.fetchOnlineVisibilitySetting()
            }
        }
    }

    /**
     * Passed to menuActionHandler as the loading callbacks; both have empty bodies, so the
     * handler's show and hide requests have no visible effect here.
     */
    override fun hideLoadingScreen() {
    }

    override fun showLoadingScreen() {
    }

    override fun fetchProfilesList() {
        menuSettingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        menuSettingsViewModel.refreshProfilesList()
    }

    /**
     * The first call creates the lazy menuActionHandler, so it also requires menuSettingsViewModel
     * to be assigned already.
     */
    override fun willStartHandleCreationFlow() =
        menuActionHandler.checkForceHandleCreation()

    /**
     * The companion also serves as the LogContext that supplies logTag for the error logs in
     * onCreateView.
     */
    companion object : LogContext(DiscoveryViewModel.Nw("")) {
        const val TAG = ""

        // Stores the type under the same key expression that onCreateView reads, so a fragment
        // created here shows the requested screen instead of the post-play default.
        fun newInstance(type: MenuSettingType): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            val arguments = Bundle()
            arguments.putSerializable(DiscoveryViewModel.Nw(""), type)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * A new instance is created for each branch on every composition. postPlay only changes which
     * AppView and command are logged for the continue and impression events; the actions
     * dispatched are the same.
     */
    private class DiscoveryMenuFragmentEventHandlerImpl(
        private val fragment: DiscoveryMenuFragment,
        private val postPlay: Boolean,
    ) : DiscoveryMenuFragmentEventHandler {
        /**
         * Profile, settings, social and continue actions go to menuSettingsViewModel. Game clicks,
         * impressions and paging requests go to discoveryViewModel.
         */
        override fun handleEvent(event: Event) {
            when (event) {
                is Event.OpenGameHandle -> {
                    fragment.menuSettingsViewModel.openGameHandle()
                }

                is Event.OpenProfileSelector -> {
                    fragment.menuSettingsViewModel.openProfileSelector()
                }

                is Event.OpenAccountSetting -> {
                    fragment.menuSettingsViewModel.openAccountSetting()
                }

                is Event.OpenCommunityGuidelines -> {
                    fragment.menuSettingsViewModel.openCommunityGuidelines()
                }

                is Event.OpenHelp -> {
                    fragment.menuSettingsViewModel.openHelp()
                }

                is Event.OpenSignOut -> {
                    fragment.menuSettingsViewModel.openSignOut()
                }

                is Event.OpenAchievements -> {
                    fragment.menuSettingsViewModel.onAchievements()
                }

                is Event.OpenFriends -> {
                    fragment.menuSettingsViewModel.openFriends()
                }

                is Event.OpenOnlineVisibility -> {
                    fragment.menuSettingsViewModel.openOnlineVisibility()
                }

                is Event.OpenBlockedPlayers -> {
                    fragment.menuSettingsViewModel.openBlockedPlayers()
                }

                is Event.EntityClicked -> {
                    fragment.discoveryViewModel.onEntityClicked(event.game, event.context)
                }

                is Event.EntityImpression -> {
                    fragment.discoveryViewModel.onEntityImpression(event.game)
                }

                is Event.FetchMoreGamesForSection -> {
                    fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
                }

                is Event.FetchMoreSection -> {
                    fragment.discoveryViewModel.fetchMoreSection(event.data)
                }

                is Event.OpenContinueToPlay -> {
                    // Both branches call the same onContinueToPlay. They differ only in the logged
                    // event: postPlay chooses resume or play, and event.expanded chooses the full
                    // or minimized button view.
                    if (postPlay) {
                        fragment.menuSettingsViewModel.onContinueToPlay()
                        val appView = if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized
                        Logger.INSTANCE.logEvent(Selected(appView, null, CommandValue.ResumeGameCommand, null))
                    } else {
                        fragment.menuSettingsViewModel.onContinueToPlay()
                        val appView = if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized
                        Logger.INSTANCE.logEvent(Selected(appView, null, CommandValue.PlayGameCommand, null))
                    }
                }

                is Event.OpenContinueToPlayImpression -> {
                    // The impression always uses the full button view. Unlike the click log, it
                    // ignores whether the button was expanded or minimized.
                    val appView = if (postPlay) AppView.resumeGameButton else AppView.playGameButton
                    // The button impression is logged only once per DiscoveryClImpl instance
                    val presentedLogged = fragment.discoveryCl.presentedLogged
                    // discoveryCl is created with each fragment instance, so recompositions of the
                    // same fragment do not log again, but a newly created fragment logs the
                    // impression once more.
                    if (!presentedLogged.get()) {
                        presentedLogged.set(true)
                        Logger.INSTANCE.logEvent(Presented(appView, false, null))
                    }
                }
            }
        }

    }
}
