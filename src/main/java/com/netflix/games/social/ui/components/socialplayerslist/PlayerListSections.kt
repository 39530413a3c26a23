/*
 * Adds one section of the social players list to a LazyListScope: an optional header item, then
 * one row per player while the section is open. Players are first turned into row items by section
 * type, except that a blocked player always becomes a blocked row. Rows are keyed by item id and
 * drawn through PlayersItemContent. The caller owns the expanded flag and learns of header toggles
 * through onToggle.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.models.BlockedPlayerItem
import com.netflix.games.social.ui.models.InviteItem
import com.netflix.games.social.ui.models.MyFriendItem
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SuggestedFriendItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * The section's players as the rows of its kind; a blocked player always gets the blocked row
 * (with its unblock button), whatever section holds it.
 */
private fun SectionData.listItems(): List<PlayerListItem> = items.map { player ->
    if (player.socialRelationship == ConnectionState.BLOCKED) return@map BlockedPlayerItem(player)
    // This when has no else branch and must cover every section type, so a new PlayerListSection
    // needs a branch here. For example, a MyFriend section holding friend A and blocked B yields
    // MyFriendItem(A), BlockedPlayerItem(B).
    when (sectionType) {
        PlayerListSection.IncomingInvite -> InviteItem(player)
        PlayerListSection.MyFriend -> MyFriendItem(player)
        PlayerListSection.SuggestedFriend -> SuggestedFriendItem(player)
    }
}

/**
 * Lazy list key of a player row: the item's id.
 */
fun friendItemKey(index: Int, friendItem: PlayerListItem): Any = friendItem.id()

fun LazyListScope.addSectionItems(
    sectionData: SectionData,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    lazyListState: LazyListState,
    onRowImpression: (SocialPlayer, Int) -> Unit,
    showHeaders: Boolean,
    onToggle: ((SectionData) -> Unit)?,
    headerParentModifier: Modifier,
    isExpanded: Boolean
) {
    // No header item is added when headerTextRes is null. The header's key embeds the section
    // type, so each section type can appear only once per list, because lazy list keys must be
    // unique.
    sectionData.headerTextRes?.let { headerTextRes ->
        item(key = "header: ${sectionData.sectionType}", contentType = "header row") {
            // The header's toggle ignores the section it is handed and calls onToggle with this
            // whole SectionData, and a null onToggle passes no toggle at all. The action component
            // is shown only while the section is expanded.
            with(
                SectionHeaderItem(
                    sectionData = sectionData,
                    onToggleExpanded = onToggle?.let { toggle -> { _: PlayerListSection -> toggle(sectionData) } },
                    shouldRenderSectionHeaders = showHeaders,
                    modifier = headerParentModifier,
                    titleTextRes = headerTextRes,
                    showActionComponent = isExpanded,
                )
            ) { renderHeader() }
        }
    }

    // A collapsed section keeps its header but adds no rows, unless alwaysExpanded forces them.
    if (isExpanded || sectionData.alwaysExpanded) {
        // Each row is keyed by its item's id, since friendItemKey ignores the index.
        // PlayersItemContent receives the whole list and picks its row by index.
        sectionData.listItems().let { items ->
            items(
                count = items.size,
                key = IndexedKeyLambda(::friendItemKey, items),
                contentType = PlayerRowLabelLambda(items, sectionData),
            ) { index: Int ->
                PlayersItemContent(
                    items,
                    showHeaders,
                    headerParentModifier,
                    lazyListState,
                    onRowImpression,
                    playersActionLoadingStates,
                    uiEventHandler,
                    clEventHandler,
                    parentView
                ).run { renderItem(index) }
            }
        }
    }
}
