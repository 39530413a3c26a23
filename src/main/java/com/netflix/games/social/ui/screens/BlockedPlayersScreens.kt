/*
 * Renders the blocked-players screen by turning a BlockedPlayersViewModel's flows into plain
 * values and handing them to the shared SocialPlayersScreenContent layout. BlockedPlayersScreen is
 * the only part here that touches the view model. It collects each state with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle owner is below STARTED,
 * and passes the snapshot to BlockedPlayersContent. BlockedPlayersContent holds no state and adds
 * the blocked-list texts, test tags and a back button. That lets the preview lambdas at the end
 * drive it with fixed data such as previewPlayers and emptyPlayers instead of a view model.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.depp.impl.SpacerComponents.VerticalSpacer
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodels.LoadErrorState
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each recomposition reads the latest value of every collected flow, so a change in any one of
 * them recomposes this function and rebuilds the full argument set for BlockedPlayersContent; the
 * modifier is passed through unchanged.
 */
@Composable
fun BlockedPlayersScreen(viewModel: BlockedPlayersViewModel, modifier: Modifier = Modifier) {
    // blockedPlayersSection is collected with initialValue null, so until it first emits, or
    // whenever it emits null, the content gets an empty persistentListOf(). A non-null section is
    // wrapped as a one-element list, so the list holds at most one section. The other states are
    // read through asStateFlow() views, whose current value serves as the starting value, so they
    // need no initial value. The block and report sheet parameters are fed from playerProfileState
    // and friendProfileState respectively.
    BlockedPlayersContent(
        playerListPlaceholderShown = viewModel.playerListPlaceholderShown.asStateFlow().collectAsStateWithLifecycle().value,
        loading = viewModel.loading.asStateFlow().collectAsStateWithLifecycle().value,
        offline = viewModel.offline.asStateFlow().collectAsStateWithLifecycle().value,
        hideHint = viewModel.hideHint.asStateFlow().collectAsStateWithLifecycle().value,
        endOfList = viewModel.endOfList.asStateFlow().collectAsStateWithLifecycle().value,
        loadError = viewModel.loadErrorState.asStateFlow().collectAsStateWithLifecycle().value,
        socialPlayerList = viewModel.blockedPlayersSection.collectAsStateWithLifecycle(initialValue = null)
            .value?.let { persistentListOf(it) } ?: persistentListOf(),
        uiEventHandler = viewModel.uiEventHandler,
        clEventHandler = viewModel.clEventHandler.value,
        appView = viewModel.appView,
        socialPlayerBottomSheet = viewModel.playerState.asStateFlow().collectAsStateWithLifecycle().value,
        blockPlayerConfirmationBottomSheet = viewModel.playerProfileState.asStateFlow().collectAsStateWithLifecycle().value,
        reportPlayerConfirmationBottomSheet = viewModel.friendProfileState.asStateFlow().collectAsStateWithLifecycle().value,
        playersActionLoadingStates = viewModel.playersActionLoadingStates.asStateFlow().collectAsStateWithLifecycle().value,
        modifier = modifier,
    )
}

/**
 * Takes already-collected values, so it can be previewed or tested without a view model. offline
 * defaults to false and hideHint to true, and the previews rely on those defaults by leaving both
 * out.
 */
@Composable
private fun BlockedPlayersContent(
    playerListPlaceholderShown: Boolean,
    loading: Boolean,
    endOfList: Boolean,
    loadError: LoadErrorState,
    socialPlayerList: PersistentList<SectionData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    socialPlayerBottomSheet: SocialPlayerLoadingResult,
    blockPlayerConfirmationBottomSheet: Pair<AppView, SocialPlayerLoadingResult>,
    reportPlayerConfirmationBottomSheet: Pair<AppView, SocialPlayerLoadingResult>,

    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    modifier: Modifier = Modifier,
    offline: Boolean = false,
    hideHint: Boolean = true,
) {
    // Everything is delegated to SocialPlayersScreenContent; this function supplies the
    // blocked-list texts, turns on the back button and maps its parameters onto that function's
    // names, e.g. playersActionLoadingStates becomes playerMap, the player sheet result becomes
    // loadingResult and the block and report pairs become firstPair and secondPair. emptyContent
    // chains alignment, padding and a test tag onto the modifier the layout gives it, capping the
    // message at two lines; findFriendContent starts from a fresh Modifier, allows three lines and
    // adds a VerticalSpacer(12) below the subtitle. Both lambdas call align, so the layout invokes
    // them in a scope that provides it.
    SocialPlayersScreenContent(
        emptyContent = { emptyContentModifier ->
            Text(
                text = stringResource(R.string.social_blocked_list_empty_message),
                modifier = emptyContentModifier
                    .align(Alignment.Center)
                    .padding(12.dp)
                    .fillMaxWidth()
                    .withTestTag("test_tag_empty_blocked_players"),
                typographyToken = TypographyToken.SubtitleHeavy,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        },
        findFriendContent = {
            Text(
                text = stringResource(R.string.social_blocked_list_subtitle),
                modifier = Modifier
                    .padding(
                        vertical = 10.dp,
                    )
                    .align(Alignment.Center)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .withTestTag("test_tag_blocked_players_screen"),
                color = Token.Color.ForegroundSubtle,
                typographyToken = TypographyToken.BodyStandard,
                textAlign = TextAlign.Center,
                maxLines = 3,
            )
            VerticalSpacer(12, Modifier)
        },
        screenTitle = stringResource(R.string.social_blocked_players_screen_title),
        playerList = socialPlayerList,
        loading = loading,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        playerMap = playersActionLoadingStates,
        offline = offline,
        hideHint = hideHint,
        errorState = loadError,
        loadingResult = socialPlayerBottomSheet,
        firstPair = blockPlayerConfirmationBottomSheet,
        secondPair = reportPlayerConfirmationBottomSheet,
        modifier = modifier,
        showBackButton = true,
    )
}

/**
 * Preview data for a populated list: one MyFriend section holding a single player whose
 * relationship is BLOCKED and who has no evidences, with every other SocialPlayer field left at
 * its default.
 */
private val previewPlayers = persistentListOf(
    SectionData(
        sectionType = PlayerListSection.MyFriend,
        items = persistentListOf(
            SocialPlayer(
                evidences = emptyList(),
                socialRelationship = ConnectionState.BLOCKED,
            ),
        ),
    )
)

/**
 * Preview data for the empty case: still one MyFriend section, but with no items. It is therefore
 * a one-element list of sections, unlike the empty list BlockedPlayersScreen passes before
 * blockedPlayersSection emits.
 */
private val emptyPlayers = persistentListOf(
    SectionData(
        sectionType = PlayerListSection.MyFriend,
        items = persistentListOf(),
    )
)

// Preview content for a populated list; the theme is supplied by the preview host.
private val blockedPlayersPopulatedPreview: @Composable (Theme) -> Unit = {
    BlockedPlayersContent(
        playerListPlaceholderShown = false,
        modifier = Modifier.fillMaxSize(),
        loading = false,
        loadError = LoadErrorState(false),
        endOfList = true,
        socialPlayerList = previewPlayers,
        uiEventHandler = EmptyUiEventHandler(),
        clEventHandler = EmptyClEventHandler(),
        appView = AppView.gameSocialInGamePlayerCard,
        socialPlayerBottomSheet = DefaultSocialState,
        blockPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, DefaultSocialState),
        reportPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, DefaultSocialState),
        playersActionLoadingStates = persistentMapOf(),
    )
}

// Preview content for an empty list; the theme is supplied by the preview host.
private val blockedPlayersEmptyPreview: @Composable (Theme) -> Unit = {
    BlockedPlayersContent(
        playerListPlaceholderShown = false,
        modifier = Modifier.fillMaxSize(),
        loading = false,
        loadError = LoadErrorState(false),
        endOfList = true,
        socialPlayerList = emptyPlayers,
        uiEventHandler = EmptyUiEventHandler(),
        clEventHandler = EmptyClEventHandler(),
        appView = AppView.gameSocialInGamePlayerCard,
        socialPlayerBottomSheet = DefaultSocialState,
        blockPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, DefaultSocialState),
        reportPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, DefaultSocialState),
        playersActionLoadingStates = persistentMapOf(),
    )
}
