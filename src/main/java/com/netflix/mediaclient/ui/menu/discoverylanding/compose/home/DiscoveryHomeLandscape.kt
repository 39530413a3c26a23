/*
 * Builds a landscape discovery home screen in Jetpack Compose. A Scaffold with a pinned top bar
 * holds content that picks one of three layouts from the connection state and the page load state,
 * plus a bottom menu that the toolbar opens. DiscoveryHomeLandscape collects the view state and
 * owns the scroll behavior and the menu-visible flag. It passes the other flows and LiveData
 * unchanged to DiscoveryHomeContentLandscape, which collects the internet and current-game state
 * itself. Being offline takes priority over a load error; only when neither applies is the screen
 * split into a left panel and a right page feed. Two previews render the screen from fixed fake
 * inputs, one online and one offline.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.scaffold.Scaffold
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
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
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticeLandscape
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.tools.DebugUserIdProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import unnamed.ContinuePlayingExpandedScreen

/**
 * Main DEPP landscape page
 *
 * @param internetStateFlow flow of current internet state
 * @param viewStateFlow flow of page view states
 * @param currentGameFlow flow of current game
 * @param playButtonRes string resource id for play button label
 * @param showBadge should show badge
 * @param profileFlow flow of user profile
 * @param achievementData live data of achievement count
 * @param menuAboutGameData live data for menu data
 * @param handler handler ot user events
 * @param enabled if UI components should be enabled
 * @param visibilityFlow visibility state flow
 * @param countFlow count flow
 * @param settingFlow online visibility setting flow
 * @param modifier modifier instance
 */
@Composable
fun DiscoveryHomeLandscape(
    internetStateFlow: StateFlow<InternetState>,
    viewStateFlow: StateFlow<DiscoveryViewState>,
    currentGameFlow: StateFlow<CurrentGame>,
    titleFlow: StateFlow<String?>,
    @StringRes playButtonRes: Int,
    showBadge: Boolean,
    profileFlow: StateFlow<UserProfile?>,
    achievementData: LiveData<AchievementCount>,
    menuAboutGameData: LiveData<MenuAboutGame>,
    handler: DiscoveryMenuFragmentEventHandler,
    enabled: Boolean,
    visibilityFlow: StateFlow<Int>,
    countFlow: StateFlow<Int>,
    settingFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier,
) {
    // Collected here, not in the content, so the content receives a plain value and this function
    // recomposes on each new view state. Like the other lifecycle-aware collections in this file,
    // it stops updating while the lifecycle is below STARTED.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    // The pinned behavior keeps the bar in place. Its nestedScrollConnection is attached to the
    // Scaffold below so that scrolling inside the content reaches this bar state.
    // rememberTopAppBarState keeps that state across recompositions.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Plain remember, not rememberSaveable, so the menu closes again after the activity is
    // recreated. Only two paths change it: the toolbar click sets it to true and BottomMenu's
    // onCloseAction sets it to false.
    var showBottomMenu by remember { mutableStateOf(false) }
    // The caller's modifier comes first in the chain, so anything the caller sets, such as the
    // black background in the previews, applies before fillMaxSize and the root test tag.
    Box(
        modifier = modifier
            .fillMaxSize()
            .withTestTag(rootTestTag),
    ) {
        // The transparent background and transparent container color let whatever is behind the
        // root box show through. The toolbar receives settingFlow under its visibilityFlow
        // parameter. This function's own visibilityFlow instead goes to the content, where it
        // becomes inviteCount. The content lambda gets paddingValues from the Scaffold and passes
        // them down for the branches that use them.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 0.dp,
                )
                .background(
                    color = Color.Transparent,
                )
                .nestedScroll(
                    scrollBehavior.nestedScrollConnection,
                ),
            topBar = {
                DiscoveryToolbarLandscape(
                    profileFlow = profileFlow,
                    titleFlow = titleFlow,
                    behavior = scrollBehavior,
                    visibilityFlow = settingFlow,
                    onClick = {
                        showBottomMenu = true
                    },
                    modifier = Modifier.withTestTag(toolbarTestTag),
                )
            },
            containerColor = Color.Transparent,
            content = { paddingValues: PaddingValues ->
                DiscoveryHomeContentLandscape(
                    internetStateFlow = internetStateFlow,
                    viewState = viewState,
                    currentGameFlow = currentGameFlow,
                    achievementData = achievementData,
                    playButtonRes = playButtonRes,
                    showBadge = showBadge,
                    handler = handler,
                    enabled = enabled,
                    visibilityFlow = visibilityFlow,
                    countFlow = countFlow,
                    paddingValues = paddingValues,
                    modifier = Modifier.withTestTag(contentRootTestTag),
                )
                if (showBottomMenu) {
                    // Composed only while showBottomMenu is true, so any state it remembers is
                    // dropped when it closes. It is emitted after the content in the same slot.
                    // showPrivilegedActions follows the same enabled flag that turns on the
                    // friends section in the content.
                    BottomMenu(
                        userProfileFlow = profileFlow,
                        eventHandler = handler,
                        fetchInfoFunctionViewModel = menuAboutGameData,
                        showPrivilegedActions = enabled,
                        onCloseAction = {
                            showBottomMenu = false
                        },
                        modifier = Modifier.withTestTag(bottomMenuTestTag),
                    )
                }
            },
        )
    }
}

/**
 * Needs no view model: every input is a fixed MutableStateFlow or a one-shot liveData. With an
 * ONLINE state, the view state's default load state and data decide between the error layout and
 * the split layout.
 */
@Preview
@Composable
fun DiscoveryHomeLandscapePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Cyan,
            ),
    ) {
        // The profile is a UserProfileImpl built from the debug user id, so the toolbar and the
        // bottom menu have a non-null profile to show. visibilityFlow 2 and countFlow 4 feed the
        // panel's invite and available-friends counts.
        DiscoveryHomeLandscape(
            internetStateFlow = MutableStateFlow(InternetState.ONLINE),
            viewStateFlow = MutableStateFlow(DiscoveryViewState()),
            currentGameFlow = MutableStateFlow(
                CurrentGame(
                    title = decodeString(""),
                ),
            ),
            titleFlow = MutableStateFlow(null),
            playButtonRes = R.string.g2g_discovery_play_game_button,
            showBadge = true,
            profileFlow = MutableStateFlow(UserProfileImpl(DebugUserIdProvider.provideUserId())),
            achievementData = liveData {
                // The liveData builder emits this once when it is first observed, so the panel
                // shows 1 of 10 achievements unlocked, since showBadge is true.
                emit(
                    AchievementCount(
                        unlockedAchievements = 1,
                        totalAchievements = 10,
                    ),
                )
            },
            menuAboutGameData = liveData {
                // Feeds only the bottom menu, which stays closed in a static preview because
                // nothing sets showBottomMenu.
                emit(fakeMenuABoutGame)
            },
            handler = FakeDiscoveryMenuFragmentEventHandler,
            enabled = true,
            visibilityFlow = MutableStateFlow(2),
            countFlow = MutableStateFlow(4),
            settingFlow = MutableStateFlow(OnlineVisibilitySettingWrapper.OnlyYouSetting),
            modifier = Modifier.background(
                Color.Black,
            ),
        )
    }
}

/**
 * Uses the same inputs as the online preview except for OFFLINE. The content therefore always
 * takes its first branch, whatever the view state holds.
 */
@Preview
@Composable
fun DiscoveryHomeLandscapeOfflinePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Cyan,
            ),
    ) {
        // The view state and the profile are still supplied: the toolbar and the bottom menu read
        // them whatever the connection state.
        DiscoveryHomeLandscape(
            internetStateFlow = MutableStateFlow(InternetState.OFFLINE),
            viewStateFlow = MutableStateFlow(DiscoveryViewState()),
            currentGameFlow = MutableStateFlow(
                CurrentGame(
                    title = decodeString(""),
                ),
            ),
            titleFlow = MutableStateFlow(null),
            playButtonRes = R.string.g2g_discovery_play_game_button,
            showBadge = true,
            profileFlow = MutableStateFlow(UserProfileImpl(DebugUserIdProvider.provideUserId())),
            achievementData = liveData {
                emit(
                    AchievementCount(
                        unlockedAchievements = 1,
                        totalAchievements = 10,
                    ),
                )
            },
            menuAboutGameData = liveData {
                emit(fakeMenuABoutGame)
            },
            handler = FakeDiscoveryMenuFragmentEventHandler,
            enabled = true,
            visibilityFlow = MutableStateFlow(2),
            countFlow = MutableStateFlow(4),
            settingFlow = MutableStateFlow(OnlineVisibilitySettingWrapper.OnlyYouSetting),
            modifier = Modifier.background(
                Color.Black,
            ),
        )
    }
}

/**
 * Discovery content screen of landscape layout
 *
 * @param internetStateFlow flow of internet connection state
 * @param viewState view state
 * @param currentGameFlow current game data flow
 * @param achievementData achievement data of current game
 * @param playButtonRes play button label resource
 * @param showBadge should show badge
 * @param handler events handler
 * @param enabled true for enabled action
 * @param visibilityFlow visibility state flow
 * @param countFlow count flow
 * @param paddingValues content padding values
 * @param modifier modifier instance
 *
 */
@Composable
fun BoxScope.DiscoveryHomeContentLandscape(
    internetStateFlow: StateFlow<InternetState>,
    viewState: DiscoveryViewState,
    currentGameFlow: StateFlow<CurrentGame>,
    achievementData: LiveData<AchievementCount>,
    @StringRes playButtonRes: Int,
    showBadge: Boolean,
    handler: DiscoveryMenuFragmentEventHandler,
    enabled: Boolean,
    visibilityFlow: StateFlow<Int>,
    countFlow: StateFlow<Int>,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Delegated, so reading internetState in the condition below subscribes this function to
    // connection changes.
    val internetState by internetStateFlow.collectAsStateWithLifecycle()
    // Kept as a State object and read through .value inside each slot lambda, so a new current
    // game can recompose just the panel instead of this whole function.
    val currentGameState = currentGameFlow.collectAsStateWithLifecycle()
    // Offline is checked first, so a page that failed to load while offline still shows the
    // offline notice rather than the error notice.
    if (internetState == InternetState.OFFLINE) {
        // Unlike the split layout, both empty-content branches apply the Scaffold's padding. The
        // panel takes half the width through fillMaxWidth(0.5f) rather than a measured width.
        EmptyDeppContentScaffold(
            modifier = modifier.padding(paddingValues),
            topItem = {
                ContinuePlayingExpandedScreen.ContinuePlayingExpanded(
                    gameName = currentGameState.value.title,
                    defaultButtonLabelRes = playButtonRes,
                    showAchievements = showBadge,
                    buttons = currentGameState.value.buttons,
                    achievementCount = achievementData,
                    showFriends = enabled,
                    inviteCount = visibilityFlow,
                    availableFriendsCount = countFlow,
                    callbacks = handler,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .withTestTag(contentTestTag),
                )
            },
            middleItem = {
                OfflineNoticeLandscape(
                    modifier = modifier.withTestTag(offlineNoticeTestTag),
                )
            },
        )
    } else if (viewState.pageLoadingState == LoadingState.ERROR &&
        viewState.data == null
    ) {
        // Reached only when loading failed and no data exists. A failed refresh with earlier data
        // still present, for example pageLoadingState ERROR with data non-null, falls through to
        // the split layout and keeps showing that data.
        EmptyDeppContentScaffold(
            modifier = modifier.padding(paddingValues),
            topItem = {
                ContinuePlayingExpandedScreen.ContinuePlayingExpanded(
                    gameName = currentGameState.value.title,
                    defaultButtonLabelRes = playButtonRes,
                    showAchievements = showBadge,
                    buttons = currentGameState.value.buttons,
                    achievementCount = achievementData,
                    showFriends = enabled,
                    inviteCount = visibilityFlow,
                    availableFriendsCount = countFlow,
                    callbacks = handler,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .withTestTag(contentTestTag),
                )
            },
            middleItem = {
                ErrorNoticeLandscape(
                    modifier = modifier.withTestTag(errorNoticeTestTag),
                )
            },
        )
    } else {
        // BoxWithConstraints provides maxWidth and maxHeight for the two halves. matchParentSize
        // comes from the BoxScope receiver, which is why this function is a BoxScope extension.
        // The Scaffold padding is not applied here; the fixed top offsets below make room for the
        // bar instead.
        BoxWithConstraints(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp,
                )
                .matchParentSize(),
        ) {
            // Left half, centered vertically. For example, a maxWidth of 800dp gives this panel a
            // width of 400dp, with 56dp of top padding inside that width.
            ContinuePlayingExpandedScreen.ContinuePlayingExpanded(
                gameName = currentGameState.value.title,
                defaultButtonLabelRes = playButtonRes,
                showAchievements = showBadge,
                buttons = currentGameState.value.buttons,
                achievementCount = achievementData,
                showFriends = enabled,
                inviteCount = visibilityFlow,
                availableFriendsCount = countFlow,
                callbacks = handler,
                modifier = Modifier
                    .width(
                        this.maxWidth * 0.5f,
                    )
                    .padding(
                        top = 56.dp,
                    )
                    .align(alignment = Alignment.CenterStart)
                    .withTestTag(contentTestTag),
            )
            // Right half at full height. The 16dp start padding comes after width, so on 800dp the
            // page keeps its 400dp slot and lays out its content in 384dp. contentPadding pushes
            // its first item down 76dp. The four background colors go from transparent to Surface2
            // at 0.4, 0.6 and 0.7 alpha. The first two are resolved through currentColor, and the
            // last two through toComposeColor with LocalTheme.current.
            DiscoveryDeppPage(
                state = viewState,
                handler = handler,
                modifier = Modifier
                    .width(this.maxWidth * 0.5f)
                    .height(this.maxHeight)
                    .align(alignment = Alignment.CenterEnd)
                    .padding(
                        start = 16.dp,
                    )
                    .withTestTag(dppTestTag),
                contentPadding = PaddingValues(
                    top = 76.dp,
                ),
                backgroundColors = listOf(
                    ComposeColors.currentColor(
                        Token.Color.Transparent,
                    ),
                    ComposeColors
                        .currentColor(Token.Color.Surface2)
                        .copy(
                            alpha = 0.4f,
                        ),
                    ComposeColors
                        .toComposeColor(
                            Token.Color.Surface2,
                            LocalTheme.current,
                        ).copy(
                            alpha = 0.6f,
                        ),
                    ComposeColors
                        .toComposeColor(
                            Token.Color.Surface2,
                            LocalTheme.current,
                        ).copy(
                            alpha = 0.7f,
                        ),
                ),
            )
        }
    }
}


/**
 * Test tags applied through withTestTag to the root box, content, toolbar, bottom menu, panel,
 * notices and page. They are top-level private vals, so each is computed once when the file's
 * class is initialized.
 */
private val rootTestTag: String = decodeString("")
private val contentRootTestTag: String = decodeString("")
private val toolbarTestTag: String = decodeString("")
private val bottomMenuTestTag: String = decodeString("")
/**
 * Shared by the panel in all three content branches. Only one branch composes at a time, so at
 * most one node carries this tag.
 */
private val contentTestTag: String = decodeString("")
private val offlineNoticeTestTag: String = decodeString("")
private val errorNoticeTestTag: String = decodeString("")
/**
 * Tag for the page in the split layout only; it is absent from the tree while offline or in the
 * error state.
 */
private val dppTestTag: String = decodeString("")
