/*
 * Builds the portrait discovery home screen: a scaffold with a collapsing toolbar on top, a body,
 * and a bottom menu shown on demand. DiscoveryHomePortrait collects the view and network flows and
 * hands the other flows and LiveData on to the toolbar and bottom menu without reading them. A
 * lambda given to the toolbar sets a local flag that adds BottomMenu to the composition, and
 * BottomMenu's close callback clears it. The toolbar's scroll behaviour is tied to the scaffold
 * through nestedScroll. DiscoveryHomeContent then picks the offline notice, the error notice or
 * the discovery page, checked in that order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.scaffold.Scaffold
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticePortrait
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.tools.fakeFreshUserAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Test tags attached to the box, toolbar, content, bottom menu, notices and page so UI tests can
 * find each element; the last value is only the game name used by the two preview functions.
 */
private val boxTestTag = decodeString("")
private val toolbarTestTag = decodeString("")
private val contentTestTag = decodeString("")
private val bottomMenuTestTag = decodeString("")
private val offlineNoticeTestTag = decodeString("")
private val errorNoticeTestTag = decodeString("")
private val deppPageTestTag = decodeString("")
private val previewGameName = decodeString("")

/**
 * Discovery Home page for portrait.
 * @param internetStateFlow the network state; when offline the offline notice is shown
 * @param viewStateFlow the view state of discovery landing page
 * @param currentGameFlow current game information
 * @param toolbarTitleFlow title passed to the toolbar
 * @param playGameButtonTextId string resource passed to the toolbar
 * @param playTextId string resource passed to the toolbar
 * @param isPlaceholder passed to the toolbar
 * @param achievementLiveData provides information on the users achievements
 * @param userProfileFlow provides information on the users profile
 * @param eventHandler Provides the action of the rows
 * @param aboutGameLiveData Provides information on the game shown in the bottom menu
 * @param isVisible passed to the toolbar and the bottom menu
 * @param firstCounterFlow counter passed to the toolbar
 * @param secondCounterFlow counter passed to the toolbar
 * @param visibilitySettingFlow the online visibility setting of the user
 * @param modifier UI Modifiers
 * @param colors Colors passed to the page content
 */
@Composable
fun DiscoveryHomePortrait(
    internetStateFlow: StateFlow<InternetState>,
    viewStateFlow: StateFlow<DiscoveryViewState>,
    currentGameFlow: StateFlow<CurrentGame>,
    toolbarTitleFlow: StateFlow<String?>,
    playGameButtonTextId: Int,
    playTextId: Int,
    isPlaceholder: Boolean,
    achievementLiveData: LiveData<AchievementCount>,
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameLiveData: LiveData<MenuAboutGame>,
    isVisible: Boolean,
    firstCounterFlow: StateFlow<Int>,
    secondCounterFlow: StateFlow<Int>,
    visibilitySettingFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier,
    colors: List<Color> = listOf(
        Token.Color.Surface2.currentColor(),
        Token.Color.Surface2.toComposeColor(LocalTheme.current),
    ),
) {
    // Only OFFLINE counts as offline; every other InternetState value takes the online path.
    // Collection is lifecycle-aware, so updates pause while the lifecycle is below its active
    // state.
    val offline = internetStateFlow.collectAsStateWithLifecycle().value == InternetState.OFFLINE
    // Delegated read, so every new view state recomposes this function and passes the fresh state
    // to the body.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    // Shared by the scroll behaviour below, so the toolbar's collapse offset is kept across
    // recompositions.
    val topAppBarScrollState = rememberTopAppBarState()
    // Evaluated again whenever the sections change.
    val hasNoData = remember(viewState.data?.sections) {
        // True when data is null, when sections is null, or when the list is empty. For example,
        // null data gives true and three sections give false.
        viewState.data?.sections.isNullOrEmpty()
    }
    // Exit-until-collapsed: scrolling the body up collapses the toolbar, and it expands again only
    // when the body scrolls back to its top. canScroll blocks this while there is nothing to
    // scroll.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topAppBarScrollState,
        canScroll = { !hasNoData },
    )
    // Held with remember, not rememberSaveable, so the bottom menu starts closed whenever this
    // composition is created anew.
    val openBottomMenu = remember { mutableStateOf(false) }
    // The caller's modifier goes on this outer box and not on the scaffold.
    Box(
        modifier = modifier.withTestTag(boxTestTag)
    ) {
        // nestedScroll routes scroll events from the body into the toolbar's scroll behaviour,
        // which makes the collapse happen. The transparent background and container colour let
        // whatever the caller draws behind the page show through.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarPortrait(
                    userProfileFlow,
                    currentGameFlow,
                    toolbarTitleFlow,
                    playGameButtonTextId,
                    playTextId,
                    scrollBehavior,
                    isPlaceholder,
                    achievementLiveData,
                    isVisible,
                    firstCounterFlow,
                    secondCounterFlow,
                    visibilitySettingFlow,
                    {
                        // Setting the flag recomposes the content lambda, which reads it and then
                        // adds BottomMenu.
                        openBottomMenu.value = true
                    },
                    eventHandler,
                    modifier = Modifier.withTestTag(toolbarTestTag)
                )
            },
            containerColor = Color.Transparent,
            content = { it ->
                DiscoveryHomeContent(
                    isOffline = offline,
                    state = viewState,
                    values = it,
                    handler = eventHandler,
                    list = colors,
                    modifier = Modifier.withTestTag(contentTestTag)
                )
                if (openBottomMenu.value) {
                    // Uses the same isVisible flag as the toolbar to decide on privileged actions.
                    // Closing resets the flag, which removes the menu from the composition until
                    // the toolbar opens it again.
                    BottomMenu(
                        userProfileFlow = userProfileFlow,
                        eventHandler = eventHandler,
                        fetchInfoFunctionViewModel = aboutGameLiveData,
                        showPrivilegedActions = isVisible,
                        onCloseAction = {
                            openBottomMenu.value = false
                        }, modifier = Modifier.withTestTag(bottomMenuTestTag)
                    )
                }
            }
        )

    }
}

/**
 * Renders the page online with a default-constructed view state, a placeholder toolbar, fake
 * account and game data, and fixed counters 2 and 4.
 */
@Composable
fun DiscoveryHomePortraitPreview() {
    // The cyan box fills the space, and the page's own modifier paints it black. Because the
    // scaffold is transparent, the black shows through behind the toolbar and body.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Cyan)) {
        DiscoveryHomePortrait(
            internetStateFlow = MutableStateFlow(InternetState.ONLINE),
            viewStateFlow = MutableStateFlow(DiscoveryViewState()),
            currentGameFlow = MutableStateFlow(CurrentGame(previewGameName)),
            toolbarTitleFlow = MutableStateFlow(null),
            playGameButtonTextId = R.string.g2g_discovery_play_game_button,
            playTextId = R.string.g2g_discovery_play,
            isPlaceholder = true,
            achievementLiveData = liveData { emit(AchievementCount(2, 10)) },
            userProfileFlow = MutableStateFlow(UserProfileImpl(fakeFreshUserAccount())),
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            aboutGameLiveData = liveData { emit(fakeMenuABoutGame) },
            isVisible = true,
            firstCounterFlow = MutableStateFlow(2),
            secondCounterFlow = MutableStateFlow(4),
            visibilitySettingFlow = MutableStateFlow(OnlineVisibilitySettingWrapper.OnlyYouSetting),
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * Same inputs as the online preview except the internet state, so the body takes the offline
 * branch while the toolbar still renders.
 */
@Composable
fun DiscoveryHomePortraitOfflinePreview() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Cyan)) {
        DiscoveryHomePortrait(
            internetStateFlow = MutableStateFlow(InternetState.OFFLINE),
            viewStateFlow = MutableStateFlow(DiscoveryViewState()),
            currentGameFlow = MutableStateFlow(CurrentGame(previewGameName)),
            toolbarTitleFlow = MutableStateFlow(null),
            playGameButtonTextId = R.string.g2g_discovery_play_game_button,
            playTextId = R.string.g2g_discovery_play,
            isPlaceholder = true,
            achievementLiveData = liveData { emit(AchievementCount(2, 10)) },
            userProfileFlow = MutableStateFlow(UserProfileImpl(fakeFreshUserAccount())),
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            aboutGameLiveData = liveData { emit(fakeMenuABoutGame) },
            isVisible = true,
            firstCounterFlow = MutableStateFlow(2),
            secondCounterFlow = MutableStateFlow(4),
            visibilitySettingFlow = MutableStateFlow(OnlineVisibilitySettingWrapper.OnlyYouSetting),
            modifier = Modifier.background(Color.Black)

        )
    }
}

/**
 *
 * Body of the Discovery Home Page in portrait.
 * @param isOffline the network state of the app
 * @param state the discovery view state information.
 * @param values the padding given by the scaffold
 * @param handler the event handler for the discovery main page.
 * @param list colors passed to the page
 * @param modifier UI Modifiers
 *
 */
@Composable
fun BoxScope.DiscoveryHomeContent(
    isOffline: Boolean,
    state: DiscoveryViewState,
    values: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    list: List<Color>,
    modifier: Modifier = Modifier,
) {
    // Offline is checked first, so the offline notice replaces the page even when view data was
    // already loaded.
    if (isOffline) {
        // Bottom arrangement places the notice at the foot of the full-size column.
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            OfflineNoticePortrait(
                modifier = modifier.withTestTag(tag = offlineNoticeTestTag)
            )
        }

    } else if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Laid out the same way as the offline notice, at the bottom of a full-size column.
            ErrorNoticePortrait(
                modifier = modifier.withTestTag(tag = errorNoticeTestTag)
            )
        }
    } else {
        // Height reserved for a row header at the top of the page. It is subtracted from the
        // scaffold's top inset below and added back as content padding.
        val rowHeaderHeight = 70.dp

        // Top padding handed to the page as its header padding.
        val headerPadding = PaddingValues(
            start = 0.dp,
            top = rowHeaderHeight,
            end = 0.dp,
            bottom = 0.dp
        )
        // matchParentSize is only available inside a BoxScope, which is why this function is a
        // BoxScope extension. The top padding is the scaffold inset minus 70dp, floored at zero,
        // and contentPadding adds the 70dp back. With a 120dp inset the page box starts at 50dp
        // and its content at 120dp. With a 40dp inset the box starts at 0 and its content at 70dp.
        // The bottom inset is applied unchanged.
        DiscoveryDeppPage(
            state = state,
            handler = handler,
            modifier = modifier
                .padding(
                    start = 0.dp,
                    top = maxOf(values.calculateTopPadding() - rowHeaderHeight, 0.dp),
                    end = 0.dp,
                    bottom = values.calculateBottomPadding()
                )
                .matchParentSize()
                .withTestTag(tag = deppPageTestTag),
            contentPadding = headerPadding,
            backgroundColors = list
        )
    }
}
