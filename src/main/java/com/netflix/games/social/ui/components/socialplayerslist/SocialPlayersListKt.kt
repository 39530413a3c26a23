/*
 * Lays out sectioned player lists in a LazyColumn. SocialPlayersList chooses between the empty
 * state and the list. populateLazyColumn fills the column with one leading fixed-key item, then
 * adds a spacer and the items from addSectionItems for each non-empty section. Expanded flags live
 * in a remembered snapshot map keyed by sectionType, and toggleItem flips them. Row impressions
 * reach the CL handler as SocialPlayerRowPresented, with a row number counted across all sections.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.SocialPlayer

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.socialplayerslist.friendslist.ConditionalBox
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerRowPresented
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun SocialPlayersList(
    socialPlayersListData: List<SectionData>,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    shouldRenderSectionHeaders: Boolean,
    modifier: Modifier = Modifier,
    emptyState: (@Composable (modifier: Modifier) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPaddingTop: Dp = 0.dp,
    contentPaddingBottom: Dp = 0.dp,
    actionButton: (@Composable () -> Unit)? = null
) {
    // The empty state replaces the list only when there are sections but none of them has items
    if (socialPlayersListData.isNotEmpty() &&
        socialPlayersListData.all { it.items.isEmpty() }
    ) {
        // When no emptyState is given, the all-empty case falls through and the list is drawn with
        // only its leading item.
        if (emptyState != null) {
            // The empty state gets a fresh Modifier, not the caller's modifier.
            emptyState(Modifier)
            return
        }
    }

    // remember has no keys, so the map is built once from the sections first seen, and all of them
    // start expanded. Sections that appear later have no entry and read as expanded through the ?:
    // true default.
    val sectionExpandedState = remember {
        socialPlayersListData
            .map { it.sectionType to true }
            .toMutableStateMap()
    }

    // The same lazyListState is used by the column and by every row built below.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(top = contentPaddingTop, bottom = contentPaddingBottom)
    ) {
        populateLazyColumn(
            actionButton = actionButton,
            socialPlayersListData = socialPlayersListData,
            shouldRenderSectionHeaders = shouldRenderSectionHeaders,
            sectionExpandedState = sectionExpandedState,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            socialEventHandler = clEventHandler,
            parentAppView = appView,
            lazyListState = lazyListState
        )
    }
}

private fun LazyListScope.populateLazyColumn(
    actionButton: (@Composable () -> Unit)?,
    socialPlayersListData: List<SectionData>,
    shouldRenderSectionHeaders: Boolean,
    sectionExpandedState: SnapshotStateMap<PlayerListSection, Boolean>,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    socialEventHandler: ClEventHandler,
    parentAppView: AppView,
    lazyListState: LazyListState
) {
    // Either branch adds exactly one fixed-key item at the top of the list.
    if (actionButton != null) {
        item(
            key = "SocialPlayersList - Add friends",
            contentType = "Add friends type"
        ) {
            ConditionalBox(show = shouldRenderSectionHeaders, page = actionButton)
        }
    } else {
        addDummyItem()
    }

    // Sections without items get no spacer, header or rows, and i below counts only the sections
    // that are kept.
    val nonEmptySections = socialPlayersListData.filter { it.items.isNotEmpty() }

    // Position of each section's first row within the whole list, keyed by section index
    val sectionRowOffsets = mutableMapOf<Int, Int>()
    // Offsets are a running sum of item counts: sizes 3, 5 and 2 give offsets 0, 3 and 8. Headers
    // and spacers are not counted, and a collapsed section still counts all of its items.
    nonEmptySections.foldIndexed(0) { index, offset, section ->
        sectionRowOffsets[index] = offset
        offset + section.items.size
    }

    // Spacer keys use sectionType, so two sections with the same sectionType would produce
    // duplicate keys, which a LazyColumn rejects. Such sections would also share one expanded
    // flag.
    nonEmptySections.forEachIndexed { i, sectionData ->
        item(key = "SocialPlayersList - Section spacer: ${sectionData.sectionType}", contentType = "Spacer") {
            with(ItemSpacer(position = i)) { renderSpacer() }
        }

        // isExpanded is read from the snapshot map inside the list builder, so a toggle re-runs
        // the builder with the new value. With the sizes above, an impression at positionInSection
        // 1 in the second section reports row 3 + 1 = 4.
        addSectionItems(
            sectionData = sectionData,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            clEventHandler = socialEventHandler,
            parentView = parentAppView,
            lazyListState = lazyListState,
            showHeaders = shouldRenderSectionHeaders,
            onToggle = {
                sectionExpandedState.toggleItem(sectionData)
            },
            headerParentModifier = Modifier,
            isExpanded = sectionExpandedState[sectionData.sectionType] ?: true,
            onRowImpression = { socialPlayer: SocialPlayer, positionInSection: Int ->
                socialEventHandler.onClEvent(
                    SocialPlayerRowPresented(
                        socialPlayer = socialPlayer,
                        appView = parentAppView,
                        sectionType = sectionData.sectionType,
                        row = (sectionRowOffsets[i] ?: 0) + positionInSection,
                    ),
                )
            }
        )
    }
}

/**
 * Used only when there is no action button, so the list still starts with one fixed-key item.
 */
private fun LazyListScope.addDummyItem() {
    item(
        key = "SocialPlayersList - Dummy item to keep scrolling position",
        contentType = "Dummy item",
    ) {
        with(PlayersListItem) { content() }
    }
}

/**
 * Flips the stored flag from true to false or from false to true. A section with no entry reads as
 * expanded, so its first toggle stores false and collapses it.
 */
private fun SnapshotStateMap<PlayerListSection, Boolean>.toggleItem(sectionData: SectionData) {
    set(
        key = sectionData.sectionType,
        value = get(sectionData.sectionType)?.not() ?: false
    )
}
