package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.socialplayerslist.friendslist.ConditionalBox

/**
 * Pairs an item's content with its compact flag, which ConditionalBox uses to lay it out.
 */
class FriendsListItemSlot(
    val compact: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        ConditionalBox(
            show = compact,
            page = { content() },
        )
    }
}
