/*
 * Builds the add-friends screen by reading a SocialViewModel's state and handing it to the shared
 * SocialPlayersScreenContent, with a find-friends search block in its find-friend slot. Each flow
 * is collected with collectAsStateWithLifecycle, so a change in any of them recomposes the screen,
 * and collection pauses while the lifecycle is below started. Suggested players come from
 * playersFlow and are wrapped as at most one list entry. Fixed section data for suggested friends
 * is also built at file level.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.components.findfriends.FindFriendsContent
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.SocialViewModel
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow

@Composable
internal fun renderAddFriendsScreen(
    viewModel: SocialViewModel,
    modifier: Modifier = Modifier,
) {
    val uiEventHandler = viewModel.eventHandler
    val clEventHandler = viewModel.clEventHandler.value
    val appView = viewModel.appView
    val loading by viewModel.loading.asStateFlow().collectAsStateWithLifecycle()
    val hideHint by viewModel.hideHint.asStateFlow().collectAsStateWithLifecycle()
    val offline by viewModel.offline.asStateFlow().collectAsStateWithLifecycle()
    val errorState by viewModel.loadErrorState.asStateFlow().collectAsStateWithLifecycle()
    val loadingResult by viewModel.playerState.asStateFlow().collectAsStateWithLifecycle()
    val firstPair by viewModel.playerProfileState.asStateFlow().collectAsStateWithLifecycle()
    val secondPair by viewModel.friendProfileState.asStateFlow().collectAsStateWithLifecycle()
    val playerMap by viewModel.playersActionLoadingStates.asStateFlow().collectAsStateWithLifecycle()
    // playersFlow has no current value of its own, so null marks "nothing emitted yet". Until the
    // first item arrives, the list handed on below stays empty.
    val smartMatchPlayers by viewModel.playersFlow.collectAsStateWithLifecycle(initialValue = null)
    val uiState by viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()
    // A single section when suggestions are available, otherwise nothing to list
    val playerList = smartMatchPlayers?.let { persistentListOf(it) } ?: persistentListOf()

    // discoveryEnabled is set to true for this screen. The uiState collected above drives the
    // search block's loading state, separate from the list loading flag.
    SocialPlayersScreenContent(
        screenTitle = stringResource(R.string.social_add_friends_screen_title),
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
        modifier = modifier,
        screenTag = "test_tag_add_friends_screen",
        discoveryEnabled = true,
        findFriendContent = {
            val isOverWidthThreshold = overWidthThreshold()
            FindFriendsContent(
                modifier =
                    Modifier
                        .padding(vertical = if (isOverWidthThreshold) 10.dp else 20.dp)
                        .fillMaxWidth(),
                uiEventHandler = uiEventHandler,
                searchPlayerLoadingState = uiState,
            )
        },
    )
}

private val suggestedFriendSection = PlayerListSection.SuggestedFriend
private val suggestedFriendsHeaderRes = R.string.social_add_friends_screen_suggested_friends_section_header
private val availableStatus = AvailabilityStatus.Available
private val noneConnectionPlayer = SocialPlayer(emptyList(), ConnectionState.NONE)
private val suggestedItems = persistentListOf(
    noneConnectionPlayer,
)
/**
 * A fixed section list holds one SuggestedFriend section, headed by the suggested-friends string.
 * Its single SocialPlayer is built from an empty list and ConnectionState.NONE.
 */
private val suggestedSections = listOf(
    SectionData(
        sectionType = suggestedFriendSection,
        headerTextRes = suggestedFriendsHeaderRes,
        items = suggestedItems,
    ),
)
