/*
 * Renders a friend entry of a lazy list from a MyFriendItem. renderItem must run inside the lazy
 * item's content. It animates the row's placement, adds impression reporting that calls onRowClick
 * with the player and index, and draws the row with PendingInviteRow. No action states or
 * ClEventHandler take part.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.socialplayerslist.friendslist.PendingInviteRow
import com.netflix.games.social.ui.models.MyFriendItem
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression

internal class PlainRow(
    private val scope: LazyItemScope,
    modifier: Modifier,
    item: PlayerListItem,
    listState: LazyListState,
    onRowClick: (SocialPlayer, Int) -> Unit,
    index: Int,
    uiEventHandler: UiEventHandler
) {

    private val modifier = modifier
    private val item = item
    private val listState = listState
    private val onRowClick = onRowClick
    private val index = index
    private val uiEventHandler = uiEventHandler


    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderItem() {
        scope.apply {
            val mod = modifier.animateItemPlacement()
            // Precondition: item is a MyFriendItem; otherwise this cast throws during composition.
            val socialPlayer = (item as MyFriendItem).socialPlayer
            // Keyed on onRowClick, item and index so the remembered lambda is rebuilt when any
            // changes; it ignores the String it gets and reports the friend and row index.
            val onRowImpression: (String) -> Unit = remember(onRowClick, item, index) {
                { onRowClick((item as MyFriendItem).socialPlayer, index) }
            }
            // Only the player, modifier and UiEventHandler reach this row.
            PendingInviteRow(
                socialPlayer = socialPlayer,
                modifier = mod.impression(item.id(), listState, onRowImpression),
                uiEventHandler = uiEventHandler
            )
        }
    }
}
