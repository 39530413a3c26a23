/*
 * Builds the game menu screen in Compose. The view-model overload of SocialMenuScreen reads each
 * view-model stream as a current value and passes them all to the parameter-based overload, which
 * draws the content. That overload shows a brand header, then either a loading indicator or the
 * profile card and menu items, plus an offline hint and an optional profile settings sheet. A
 * saveable boolean is shared between the profile card, whose click sets it true, and the sheet,
 * whose dismiss callback sets it false. The available width decides whether the content column and
 * the sheet are capped to a narrower maximum width.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

public const val TEST_TAG_MENU_2_SCREEN: String = ""

private val screenTestTag: String = decodeString("")

/**
 * Stacks two children in one Box: the logo, centered at the top and sized by height with
 * FillHeight scaling, and the back-to-game button at the top end. Only the button is inset by the
 * status-bar and navigation-bar padding, so the two children can sit at different vertical
 * offsets.
 */
@Composable
public fun BrandHeader(
    brandLogoUrl: String,
    modifier: Modifier = Modifier,
    onUiEvent: UiEventHandler
) {
    Box(modifier = modifier) {
        AsyncImage(
            brandLogoUrl,
            stringResource(R.string.netflix_games_brand_logo_a11y),
            Modifier
                .padding(14.dp)
                .height(28.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight
        )
        BackToGameButton(
            onUiEvent,
            Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 12.dp)
        )
    }
}

/**
 * Flow-backed values are collected with collectAsStateWithLifecycle, which stops collecting while
 * the lifecycle is below its active state. The LiveData-backed values use observeAsState, which
 * yields null until the first value arrives, so the matching parameters of the other overload are
 * nullable. distinctUntilChanged drops achievement counts that equal the previous one, so an
 * unchanged count does not trigger recomposition.
 */
@Composable
public fun SocialMenuScreen(headerViewModel: MenuSettingsViewModel, modifier: Modifier = Modifier) {
    val hasNetwork = headerViewModel.getHasNetwork().collectAsStateWithLifecycle().value
    val isLoading = headerViewModel.isLoading().collectAsStateWithLifecycle().value
    val userProfile = headerViewModel.currentProfileState.collectAsStateWithLifecycle().value
    val achievementCount = headerViewModel.getAchievementCount().distinctUntilChanged().observeAsState().value
    val invitesCount = headerViewModel.getInvitesCount().collectAsStateWithLifecycle().value
    val onlineVisibilitySettingWrapper = headerViewModel.getOnlineVisibilitySettingState().collectAsStateWithLifecycle().value
    val availableFriendsCount = headerViewModel.getAvailableFriendsCount().collectAsStateWithLifecycle().value
    val menuAboutGame = headerViewModel.getAboutGame().observeAsState().value
    val gamesLogo = headerViewModel.gamesLogo.collectAsStateWithLifecycle().value
    // The test tag is added to the caller's modifier, which then goes to the root
    // BoxWithConstraints of the other overload.
    val modifierTag = modifier.withTestTag(screenTestTag)
    SocialMenuScreen(
        userProfile, onlineVisibilitySettingWrapper, invitesCount, availableFriendsCount, achievementCount, menuAboutGame,
        headerViewModel.uiEventHandler, isLoading, hasNetwork, gamesLogo, modifierTag
    )
}

/**
 * Holds no state of its own except whether the sheet is open, so it can be previewed or tested
 * with plain values.
 */
@Composable
public fun SocialMenuScreen(
    userProfile: UserProfile?,
    onlineVisibilitySetting: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementCount: AchievementCount?,
    menuAboutGame: MenuAboutGame?,
    onUiEvent: UiEventHandler,
    isLoading: Boolean,
    hasNetwork: Boolean,
    gamesLogo: String,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the sheet open or closed across configuration changes, where a plain
    // remember would reset it to closed.
    val sheetVisible = rememberSaveable { mutableStateOf(false) }
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // showDetails is true when the width is not over the threshold. On wider screens it is
        // false, and both the content column and the sheet are then capped at
        // width_narrowed_content.
        val showDetails = !overWidthThreshold()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            BrandHeader(
                brandLogoUrl = gamesLogo,
                modifier = Modifier.fillMaxWidth(),
                onUiEvent = onUiEvent
            )
            // While loading, only the header and the loading indicator are composed, so the
            // profile card and menu items cannot be clicked.
            if (isLoading) {
                LoadingScreen()
            } else {
                Spacer(modifier = Modifier.height(10.dp))
                Column(
                    modifier = Modifier
                        .then(if (!showDetails) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                ) {
                    // Without network the online status and friend counts are not shown.
                    ProfileAndMenuItems(
                        columnScope = this,
                        onUiEvent = onUiEvent,
                        showSheet = sheetVisible,
                        userProfile = userProfile,
                        onlineVisibilitySetting = if (hasNetwork) onlineVisibilitySetting else null,
                        invitesCount = if (hasNetwork) invitesCount else 0,
                        availableFriendsCount = if (hasNetwork) availableFriendsCount else 0,
                        achievementCount = achievementCount
                    )
                }
            }
        }
        // Placed after the column inside the Box, so when the network is missing the hint is drawn
        // above the menu content.
        AnimatedOfflineHint(
            isVisible = !hasNetwork,
            isNarrow = showDetails
        )
        // The sheet is composed last, so it is drawn above everything else, and it only exists
        // while the flag is true. Its dismiss lambda clears the shared flag, which removes the
        // sheet on the next recomposition.
        if (sheetVisible.value) {
            ProfileSettingsSheet(
                userProfile,
                menuAboutGame,
                onUiEvent,
                { sheetVisible.value = false },
                Modifier
                    .then(if (!showDetails) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Written as a plain function instead of a ColumnScope extension, so the caller passes its scope
 * in explicitly; that scope is only needed for the weighted spacer at the end. The profile card
 * opens the sheet by writing the shared state, while the two menu items send their MenuUiEvent to
 * the handler.
 */
@Composable
public fun ProfileAndMenuItems(
    columnScope: ColumnScope,
    onUiEvent: UiEventHandler,
    showSheet: MutableState<Boolean>,
    userProfile: UserProfile?,
    onlineVisibilitySetting: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementCount: AchievementCount?
) {
    ProfileCard(
        userProfile,
        onlineVisibilitySetting,
        Modifier
            .padding(horizontal = 12.dp)
            .clickable(onClick = { showSheet.value = true })
    )
    Spacer(modifier = Modifier.size(24.dp))
    // A 56.dp minimum height keeps each menu row at least that tall even when its content is
    // shorter. The achievements row below uses the same minimum.
    MenuItemFriends(
        invitesCount,
        availableFriendsCount,
        Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable(onClick = { onUiEvent.onUiEvent(MenuUiEvent.MenuItemFriendsClicked) })
    )
    Spacer(modifier = Modifier.size(8.dp))
    MenuItemAchievements(
        Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable(onClick = { onUiEvent.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked) }),
        achievementCount
    )
    // The weight modifier comes from the passed-in scope, because Modifier.weight is only
    // available inside a ColumnScope. The spacer takes up whatever vertical space the enclosing
    // column has left.
    Spacer(modifier = with(columnScope) { Modifier.weight(1.0f) })
}

