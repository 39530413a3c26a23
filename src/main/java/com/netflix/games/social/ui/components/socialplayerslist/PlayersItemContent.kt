/*
 * Renders one entry of a players list inside a lazy list item. renderItem looks up players[index],
 * picks a row class by the item's type, builds that row from the values held by the constructor,
 * and calls the row's renderItem. Every row is wrapped in ConditionalBox with
 * shouldRenderSectionHeaders and gets the same modifier, list state, click callback and index. The
 * companion keeps one key table that every call to decryptString shares.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import kotlinx.collections.immutable.ImmutableMap
import com.netflix.games.social.ui.components.socialplayerslist.friendslist.ConditionalBox
import com.netflix.games.social.ui.models.BlockedPlayerItem
import com.netflix.games.social.ui.models.InviteItem
import com.netflix.games.social.ui.models.MyFriendItem
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SuggestedFriendItem
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Groups the values every row needs, so one instance can render any index of players; each value
 * is passed to the rows unchanged.
 */
class PlayersItemContent(
    val players: List<PlayerListItem>,
    val shouldRenderSectionHeaders: Boolean,
    val modifier: Modifier,
    val lazyListState: LazyListState,
    val onItemClickAction: (SocialPlayer, Int) -> Unit,
    val playersWithActionRunning: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    val uiEventHandler: UiEventHandler,
    val clEventHandler: ClEventHandler,
    val parentAppView: AppView
) {

    /**
     * Defined as an extension on LazyItemScope so that each row receives this scope as its scope
     * argument. index must be a valid position in players, or players[index] throws.
     */
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The smart cast of currentItem gives each row its concrete item type. An item of any type
        // not listed here matches no branch and renders nothing.
        when (val currentItem = players[index]) {
            is InviteItem -> ConditionalBox(shouldRenderSectionHeaders) {
                FriendRow(
                    scope = this@renderItem,
                    modifier = modifier,
                    item = currentItem,
                    listState = lazyListState,
                    onRowClick = onItemClickAction,
                    index = index,
                    socialActions = playersWithActionRunning,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = parentAppView
                ).renderItem()
            }

            is MyFriendItem -> ConditionalBox(shouldRenderSectionHeaders) {
                // Friend rows use PlainRow, which takes neither the running-action map nor the CL
                // event handler and app view that the other three rows receive.
                PlainRow(
                    scope = this@renderItem,
                    modifier = modifier,
                    item = currentItem,
                    listState = lazyListState,
                    onRowClick = onItemClickAction,
                    index = index,
                    uiEventHandler = uiEventHandler
                ).renderItem()
            }

            is SuggestedFriendItem -> ConditionalBox(shouldRenderSectionHeaders) {
                FindFriendsRow(
                    scope = this@renderItem,
                    modifier = modifier,
                    item = currentItem,
                    listState = lazyListState,
                    onRowClick = onItemClickAction,
                    index = index,
                    socialActions = playersWithActionRunning,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = parentAppView
                ).renderItem()
            }

            is BlockedPlayerItem -> ConditionalBox(shouldRenderSectionHeaders) {
                BlockedRow(
                    scope = this@renderItem,
                    modifier = modifier,
                    item = currentItem,
                    listState = lazyListState,
                    onRowClick = onItemClickAction,
                    index = index,
                    socialActions = playersWithActionRunning,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = parentAppView
                ).renderItem()
            }
        }
    }

    companion object {
        @JvmField
        var decryptKeys: CharArray? = null

        // Decodes a string by XOR-ing it with a key table built on first use
        @JvmStatic
        fun decryptString(str: String): String {
            // The table is built on the first call only, and later calls reuse the table kept in
            // the shared field.
            if (decryptKeys == null) {
                var n = 3
                decryptKeys = CharArray(32767)
                for (i in decryptKeys!!.indices) {
                    // Each entry depends on the one before it. n starts at 3 and never goes
                    // negative, so % 63 keeps every entry within 0..62.
                    n = (n + (n xor i) + 91) % 63
                    decryptKeys!![i] = n.toChar()
                }
            }
            // Character i of the input is XORed with table entry i, so applying the function twice
            // returns the input. An input longer than 32767 characters would index past the table.
            val charArray = CharArray(str.length)
            val charArray2 = str.toCharArray()
            var i = 0
            while (i < str.length) {
                charArray[i] = (charArray2[i].code xor decryptKeys!![i].code).toChar()
                i++
            }
            return String(charArray)
        }
    }
}
