/*
 * Renders the portrait top app bar of the discovery landing screen, swapping between an expanded
 * continue-playing panel with a logo image and a compact collapsed label as the bar is scrolled
 * away. Both states come from one boolean derived from the scroll behavior's collapsed fraction,
 * and the swaps are cross-fades. The expanded panel measures itself after layout, and
 * updateToolbarHeight turns that size into a dp height that is fed back to the app bar as its
 * content offset. A preview wires the composable to fixed flows, a LiveData and a fake event
 * handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import androidx.compose.material3.rememberTopAppBarState
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import com.netflix.tools.DebugUserIdProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import unnamed.ContinuePlayingExpandedScreen

/**
 * Used only as the preview's game title.
 */
private val defaultGameTitle = decodeString("")

/**
 * Each StateFlow is read through lifecycle-aware state, so collection pauses while the lifecycle
 * is below STARTED; the LiveData and remaining flows go to child composables unread here.
 */
@Composable
fun DiscoveryToolbarPortrait(
    userProfile: StateFlow<UserProfile?>,
    currentGameFlow: StateFlow<CurrentGame>,
    gameImage: StateFlow<String?>,
    buttonTxt: Int,
    collapsedButtonLabel: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    showAchievements: Boolean,
    achievementData: LiveData<AchievementCount>,
    g2gConfigured: Boolean,
    totalAchievements: StateFlow<Int>,
    achievementUnlocked: StateFlow<Int>,
    onlineVisibilityFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onVisibilityClicked: () -> Unit,
    eventHandlerForEpoxy: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    val currentGame = currentGameFlow.collectAsStateWithLifecycle()
    val gameImageState = gameImage.collectAsStateWithLifecycle()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame; because remember has no key, it keeps observing the scrollBehavior from the first
    // composition.
    val isCollapsed by remember {
        derivedStateOf { isToolbarCollapsed(scrollBehavior) }
    }
    val density = LocalDensity.current
    var config = LocalConfiguration.current
    // Starting guess for the offset before the expanded panel is measured: half the screen height,
    // so an 800dp screen gives 400dp.
    val screenHeight = (config.screenHeightDp * 0.5).dp
    // Held in state so the measured height written back from the expanded panel recomposes the bar
    // with the new offset.
    var toolbarHeight by remember { mutableStateOf(screenHeight) }
    CustomLargeTopAppBar(
        expandedContent = {
            AnimatedVisibility(
                visible = !isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        // Only the exit fade is shortened to 150 ms while the enter fade keeps its
                        // default spec, so the outgoing content clears quickly during the
                        // cross-fade.
                        durationMillis = 150
                    }
                )
            ) {
                // Shown only while not collapsed; title and buttons come from the latest
                // CurrentGame value, so a new game re-renders this panel.
                ContinuePlayingExpandedScreen.ContinuePlayingExpanded(
                    gameName = currentGame.value.title,
                    defaultButtonLabelRes = buttonTxt,
                    showAchievements = showAchievements,
                    buttons = currentGame.value.buttons,
                    achievementCount = achievementData,
                    showFriends = g2gConfigured,
                    inviteCount = totalAchievements,
                    availableFriendsCount = achievementUnlocked,
                    callbacks = eventHandlerForEpoxy,
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Runs after every layout of the panel; because this modifier comes
                            // before the padding, the measured size includes the 44dp top and
                            // bottom padding. Writing an unchanged Dp does not trigger another
                            // recomposition.
                            updateToolbarHeight(density, { containerHeight ->
                                toolbarHeight = containerHeight
                            }, it)
                        }
                        .padding(vertical = 44.dp)
                        .testTag(decodeString(""))
                )
            }
        },
        collapsedContent = {},
        modifier = modifier.fillMaxWidth().padding(horizontal = 0.dp),
        titleLeading = {
            ProfileIcon(
                userProfileFlow = userProfile,
                onlineVisibilitySettingFlow = onlineVisibilityFlow,
                onClick = onVisibilityClicked,
                modifier = Modifier.testTag(decodeString(""))
            )
        },
        title = {
            AnimatedVisibility(
                    visible = !isCollapsed,
                    enter = fadeIn(),
                    exit = fadeOut(
                        animationSpec = keyframes {
                            durationMillis = 150
                        }
                    )
            ) {
                // Fills the title slot so the logo can be pinned to its end edge.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The url can be null, as in the preview, in which case the image loader gets
                    // no address to load.
                    AsyncImage(
                        url = gameImageState.value,
                        contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .size(70.dp, 30.dp)
                            .testTag(decodeString("")),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            AnimatedVisibility(
                visible = isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = 150
                    }
                )
            ) {
                // Visible only when more than 90% collapsed, the inverse of the expanded title
                // content, so the two cross-fade at the same threshold.
                Box(modifier = Modifier.fillMaxSize()) {
                    ContinuePlayingCollapsed(
                        titleStringId = collapsedButtonLabel,
                        handler = eventHandlerForEpoxy,
                        modifier = Modifier.testTag(decodeString(""))
                    )
                }
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                Token.Color.Surface2.currentColor(),
                TopAppBarSmallTokens.onScrollContainerElevation
            ),
            containerColor = Token.Color.Surface2.toComposeColor(
                LocalTheme.current
            )
        ),
        scrollBehavior = scrollBehavior,
        contentVerticalOffset =  toolbarHeight.value
    )
}

/**
 * Strictly greater than 0.9: a fraction of 0.95 counts as collapsed, while exactly 0.9 still
 * counts as expanded.
 */
private fun isToolbarCollapsed(scrollBehavior: TopAppBarScrollBehavior) =
    scrollBehavior.state.collapsedFraction > 0.9


/**
 * Preview with fixed flows, a LiveData that emits once, and a fake event handler, so no service or
 * network is needed.
 */
@Composable
@Preview(name = "PH")
private fun DiscoveryToolbarPortraitPreview() {
    Box(
        Modifier
            .fillMaxSize()
            .background(color = Color.Cyan)
    ) {
        // Profile built from a debug user id so the profile icon has data to render.
        val userProfile = MutableStateFlow(UserProfileImpl(DebugUserIdProvider.provideUserId()))
        val currentGame = MutableStateFlow(
            CurrentGame(
                title = defaultGameTitle,
            )
        )
        // Passed as inviteCount and availableFriendsCount through the totalAchievements and
        // achievementUnlocked parameters.
        val totalAchievements = MutableStateFlow(2)
        val achievementUnlocked = MutableStateFlow(4)
        // Null logo url, so the preview shows the title slot without a loaded image.
        val logoImage = MutableStateFlow<String?>(null)
        val showAchievements = false
        val buttonTxt = R.string.g2g_discovery_play_game_button
        val continueButton = R.string.g2g_discovery_play
        val g2gEnabled = true
        // Exit-until-collapsed behavior with canScroll always true, so scrolling can collapse the
        // bar and exercise both title states.
        val scrollBehavior =
            TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState(), canScroll = {true})
        // Fake handler so button callbacks in the preview do nothing outside it.
        val eventHandlerForEpoxy = FakeDiscoveryMenuFragmentEventHandler
        val visibilityFlow = MutableStateFlow<OnlineVisibilitySettingWrapper?>(OnlineVisibilitySettingWrapper.OnlyYouSetting)
        // Emits a single 2-of-10 count when observed and nothing after.
        val achievementData = liveData {
            emit(
                AchievementCount(
                    unlockedAchievements = 2,
                    totalAchievements = 10
                )
            )
        }
        DiscoveryToolbarPortrait(
            userProfile = userProfile,
            currentGameFlow = currentGame,
            gameImage = logoImage,
            buttonTxt = buttonTxt,
            collapsedButtonLabel = continueButton,
            scrollBehavior = scrollBehavior,
            showAchievements = showAchievements,
            achievementData = achievementData,
            g2gConfigured = g2gEnabled,
            totalAchievements = totalAchievements,
            achievementUnlocked = achievementUnlocked,
            onlineVisibilityFlow = visibilityFlow,
            eventHandlerForEpoxy = eventHandlerForEpoxy,
            onVisibilityClicked = ::doNothing,
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * No-op passed as the visibility click handler in the preview.
 */
private fun doNothing() {

}

/**
 * Converts the panel's measured pixel height to dp with the current density and adds the small app
 * bar container height. For example, 1050 px at density 3 gives 350dp, and the reported offset is
 * 350dp plus ContainerHeight.
 */
private fun updateToolbarHeight(
    density: androidx.compose.ui.unit.Density,
    updateHeight: (androidx.compose.ui.unit.Dp) -> Unit,
    coordinates: LayoutCoordinates
) {
    val height = coordinates.size.height
    val heightDp = with(density) { height.toDp() }
    updateHeight(TopAppBarSmallTokens.ContainerHeight + heightDp)
}
