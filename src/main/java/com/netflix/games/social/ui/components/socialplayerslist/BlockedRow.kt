/*
 * Renders one blocked-player entry of a lazy list. The caller builds a BlockedRow from the list
 * item, its index, the per-player action states and the event handlers, then calls renderItem from
 * inside that item's composable content. renderItem takes the player out of the item and animates
 * the row's placement. It also attaches impression reporting through a remembered callback and
 * hands all of this to BlockedPlayerRow.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.socialplayerslist.blocked.BlockedPlayerRow
import com.netflix.games.social.ui.models.BlockedPlayerItem
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

internal class BlockedRow(
    private val scope: LazyItemScope,
    modifier: Modifier,
    item: PlayerListItem,
    listState: LazyListState,
    onRowClick: (SocialPlayer, Int) -> Unit,
    index: Int,
    socialActions: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView
) {

    private val modifier = modifier
    private val item = item
    private val listState = listState
    private val onRowClick = onRowClick
    private val index = index
    private val socialActions = socialActions
    private val uiEventHandler = uiEventHandler
    private val clEventHandler = clEventHandler
    private val appView = appView

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderItem() {
        // apply makes the LazyItemScope the receiver, which is what allows animateItemPlacement to
        // be called; that animation relies on the enclosing items call giving each item a stable
        // key.
        scope.apply {
            val mod = modifier.animateItemPlacement()
            // Precondition: item must be a BlockedPlayerItem, or this cast throws
            // ClassCastException during composition.
            val socialPlayer = (item as BlockedPlayerItem).socialPlayer
            // The callback is remembered under onRowClick, item and index, so recomposition reuses
            // it and a change to any of them builds a new one that never holds a stale index. Its
            // String argument is ignored, and it passes this player and index to onRowClick.
            val onRowImpression: (String) -> Unit = remember(onRowClick, item, index) {
                { onRowClick((item as BlockedPlayerItem).socialPlayer, index) }
            }
            // actions is null when socialActions has no entry for this player's id, and it is
            // passed on as is.
            BlockedPlayerRow(
                modifier = mod.impression(item.id(), listState, onRowImpression),
                socialPlayer = socialPlayer,
                actions = socialActions[socialPlayer.id],
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                parentView = appView,
            )
        }
    }
}
