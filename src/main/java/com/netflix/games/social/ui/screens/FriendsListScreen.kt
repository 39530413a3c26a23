/*
 * Builds the friends-list screen from a PlayerListViewModel. Its state flows are collected with
 * collectAsStateWithLifecycle and passed, together with the combined player list, to the shared
 * SocialPlayersScreenContent. The find-friend slot holds a full-width add-friends button. The
 * empty slot holds an empty-list message, centered within the modifier it is given. Both entry
 * points send OnAddFriendsClick through the UI event handler, and only the top button also logs a
 * SocialSelected event. Fixed section data for a filled and an empty My Friends section is also
 * built at file level.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.components.socialplayerslist.friendslist.EmptyFriendsListContent
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.PlayerListViewModel
import com.netflix.games.social.ui.viewmodels.socialevents.OnAddFriendsClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialSelected
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonLeadingIconContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun renderFriendsList(
    viewModel: PlayerListViewModel,
    modifier: Modifier = Modifier,
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler.value
    val appView = viewModel.appView
    val loading by viewModel.loading.asStateFlow().collectAsStateWithLifecycle()
    val offline by viewModel.offline.asStateFlow().collectAsStateWithLifecycle()
    val errorState by viewModel.loadErrorState.asStateFlow().collectAsStateWithLifecycle()
    val hideHint by viewModel.hideHint.asStateFlow().collectAsStateWithLifecycle()
    val loadingResult by viewModel.playerState.asStateFlow().collectAsStateWithLifecycle()
    val firstPair by viewModel.playerProfileState.asStateFlow().collectAsStateWithLifecycle()
    val secondPair by viewModel.friendProfileState.asStateFlow().collectAsStateWithLifecycle()
    val playerMap by viewModel.playersActionLoadingStates.asStateFlow().collectAsStateWithLifecycle()
    // combinedPlayers starts as an empty persistent list, so before its first emission the content
    // receives an empty list rather than null. This differs from the add-friends screen, which
    // starts from null and maps it to empty.
    val playerList by viewModel.combinedPlayers.collectAsStateWithLifecycle(initialValue = persistentListOf())

    // This screen passes no discoveryEnabled or modifier argument, so SocialPlayersScreenContent
    // uses its own defaults for both.
    SocialPlayersScreenContent(
        screenTitle = stringResource(R.string.social_friends_screen_title),
        loading = loading,
        offline = offline,
        errorState = errorState,
        hideHint = hideHint,
        playerList = playerList,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        loadingResult = loadingResult,
        firstPair = firstPair,
        secondPair = secondPair,
        playerMap = playerMap,
        screenTag = "test_tag_friends_list_screen",
        findFriendContent = {
            val isOverWidthThreshold = overWidthThreshold()
            ButtonLeadingIconContent(
                variant = ButtonVariant.Secondary,
                text = stringResource(R.string.social_friends_screen_add_friends_cta_button),
                onClick = { onAddFriendsClick(uiEventHandler, clEventHandler, appView) },
                iconBefore = HawkinsIcon.UserAddIcon,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = if (isOverWidthThreshold) 10.dp else 20.dp)
                        .withTestTag("test_tag_add_friends_button"),
                size = ButtonSize.Large,
            )
        },
        emptyContent = { mod ->
            EmptyFriendsListContent(
                onAddFriendsClicked = { onCtaClick(uiEventHandler) },
                modifier =
                    mod
                        .align(Alignment.Center)
                        .padding(horizontal = 12.dp),
            )
        },
    )
}

private val myFriendsSection = PlayerListSection.MyFriend
private val myFriendsHeaderRes = R.string.social_friends_screen_my_friends_section_header
private val availableStatus = AvailabilityStatus.Available
private val connectedPlayer = SocialPlayer(emptyList(), ConnectionState.CONNECTED)

private val connectedItems = persistentListOf(
    connectedPlayer,
)
/**
 * A fixed section list holds one My Friends section under the my-friends header string. Its single
 * SocialPlayer is built from an empty list and ConnectionState.CONNECTED.
 */
private val connectedSections = listOf(
    SectionData(
        sectionType = myFriendsSection,
        headerTextRes = myFriendsHeaderRes,
        items = connectedItems,
    ),
)

private val emptyItems = persistentListOf<SocialPlayer>()
/**
 * This list has the same section type and header as the one above but no items, giving a My
 * Friends section with nothing to show.
 */
private val emptySections = listOf(
    SectionData(
        sectionType = myFriendsSection,
        headerTextRes = myFriendsHeaderRes,
        items = emptyItems,
    ),
)

/**
 * Handles the top add-friends button. It first sends OnAddFriendsClick to the UI handler, then
 * logs a SocialSelected event whose parent is the screen's appView and whose own view is
 * AppView.addFriendsButton.
 */
private fun onAddFriendsClick(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    uiEventHandler.onUiEvent(OnAddFriendsClick)
    clEventHandler.onClEvent(SocialSelected(parentView = appView, appView = AppView.addFriendsButton))
}

/**
 * Handles the empty-state call to action. It sends the same OnAddFriendsClick as the top button
 * but logs no SocialSelected event, so taps here are not recorded through the logging handler.
 */
private fun onCtaClick(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(OnAddFriendsClick)
}
