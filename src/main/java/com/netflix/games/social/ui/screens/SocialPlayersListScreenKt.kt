/*
 * Builds a social players screen: a full-size box padded for the system bars hands every input to
 * SocialScreenContent and renders it, and an error dialog is added when the load error state asks
 * for one. A lazy list state and a derived scroll flag are created here and passed down. The
 * content can use the flag to react once the list leaves its top. Closing the dialog only sends a
 * close event through the UI event handler. A separate helper places header content at the top
 * center and caps its width on narrow layouts.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.common.ErrorCodeDialog
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.MyFriendItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.LoadErrorState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

/**
 * Several inputs are renamed on the way to SocialScreenContent: discoveryEnabled drives both
 * showPlaceholder and showHeader, findFriendContent becomes headerContent, emptyContent becomes
 * bottomContent, and the two pairs become the pending and secondary sheets. The caller's modifier
 * goes to the inner content and the error dialog, not to the outer BoxWithConstraints.
 */
@Composable
@Suppress("LongParameterList")
fun SocialPlayersScreenContent(
    screenTitle: String,
    loading: Boolean,
    offline: Boolean,
    errorState: LoadErrorState,
    hideHint: Boolean,
    playerList: List<SectionData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    loadingResult: SocialPlayerLoadingResult,
    firstPair: Pair<AppView, SocialPlayerLoadingResult>,
    secondPair: Pair<AppView, SocialPlayerLoadingResult>,
    playerMap: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    modifier: Modifier = Modifier,
    screenTag: String = "",
    discoveryEnabled: Boolean = false,
    showBackButton: Boolean = true,
    findFriendContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    emptyContent: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Starts at 0.dp and is passed down as appBarHeight. Nothing in this function writes it, so
    // any other height has to be set by SocialScreenContent.
    val statusHeaderHeight = remember { mutableStateOf(0.dp) }
    val listState = rememberLazyListState()
    // remember keeps a single derivedStateOf across recompositions. Readers of it then recompose
    // only when the boolean flips, not on every scroll offset change.
    val isListScrolledPastHeader = remember {
        derivedStateOf { isListScrolledPastHeader(listState) }
    }
    BoxWithConstraints(
        modifier =
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .withTestTag(screenTag),
    ) {
        // The instance is built inside the BoxWithConstraints lambda, and Content() is called on
        // it at once through run.
        SocialScreenContent(
            offline = offline,
            loading = loading,
            players = playerList,
            showPlaceholder = discoveryEnabled,
            headerContent = findFriendContent,
            bottomContent = emptyContent,
            showHeader = discoveryEnabled,
            sections = playerMap,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            listState = listState,
            density = density,
            hideHint = hideHint,
            selectedItem = loadingResult,
            scope = scope,
            modifier = modifier,
            pendingSheet = firstPair,
            secondarySheet = secondPair,
            appBarHeight = statusHeaderHeight,
            topBarVisible = isListScrolledPastHeader,
            title = screenTitle,
            showBackButton = showBackButton,
        ).run { Content() }
    }
    // This check runs on each recomposition, so the dialog appears and disappears with showDialog.
    if (errorState.showDialog) {
        val errorDialogModifier =
            modifier
                .withTestTag("test_tag_social_list_error_dialog")
                .padding(horizontal = 12.dp)

        ErrorCodeDialog(
            onOkClicked = { closeErrorDialog(uiEventHandler, errorState) },
            modifier = errorDialogModifier,
            errorCode = errorState.errorCode,
        )
    }
}

@Composable
fun BoxWithConstraintsScope.ShowListHeaderContent(
    listHeaderContent: @Composable BoxWithConstraintsScope.() -> Unit,
    isNarrow: Boolean,
    statusBarHeight: Dp,
) {
    // The top padding of statusBarHeight pushes the header down below the height the caller passes
    // in.
    val alignmentMod =
        Modifier
            .align(Alignment.TopCenter)
            .padding(horizontal = 12.dp)
            .padding(top = statusBarHeight)
    val mod =
        if (isNarrow) {
            alignmentMod
                .then(
                    Modifier.widthIn(max = width_narrowed_content),
                )
        } else {
            // then(Modifier) leaves the chain unchanged, so wide layouts get the alignment and
            // padding with no width cap.
            alignmentMod.then(Modifier)
        }
    Box(modifier = mod) {
        // Passing the outer receiver gives the header the constraints of the enclosing
        // BoxWithConstraints rather than those of the inner Box.
        listHeaderContent.invoke(this@ShowListHeaderContent)
    }
}

/**
 * Returns true once the first visible item is past index 0, or while item 0 is still first but
 * scrolled by more than TOP_OFFSET pixels. For example, index 0 with offset 25 gives true, index 0
 * with offset 20 gives false, and index 1 with offset 0 gives true.
 */
private fun isListScrolledPastHeader(lazyListState: LazyListState): Boolean {
    return lazyListState.firstVisibleItemIndex > DEFAULT_INDEX ||
        lazyListState.firstVisibleItemScrollOffset > TOP_OFFSET
}

private fun closeErrorDialog(
    uiEventHandler: UiEventHandler,
    errorState: LoadErrorState,
) {
    // The errorId tells the handler which error to clear. Dismissing only sends this event, so the
    // dialog stays until showError.showDialog changes.
    uiEventHandler.onUiEvent(
        BaseUiEvent.CloseErrorDialog(errorState.dialogId),
    )
}
const val DEFAULT_INDEX = 0

/**
 * This is compared against firstVisibleItemScrollOffset, so it is a count of pixels, not dp.
 */
private const val TOP_OFFSET = 20

// Sample section list with a single connected friend
private val previewSectionData =
    listOf(
        SectionData(
            sectionType = PlayerListSection.MyFriend,
            headerTextRes = R.string.social_friends_screen_my_friends_section_header,
            items =
            persistentListOf(
                SocialPlayer(
                    evidences = emptyList(),
                    socialRelationship = ConnectionState.CONNECTED,
                ),
            ),
        ),
    )
