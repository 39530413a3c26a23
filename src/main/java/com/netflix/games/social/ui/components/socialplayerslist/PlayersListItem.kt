/*
 * Each players-list item renders only a vertical spacer from SpacerComponents and shows no player
 * data.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.SpacerComponents

object PlayersListItem {
    @Composable
    fun LazyItemScope.content() {
        SpacerComponents.VerticalSpacer(0, Modifier)
    }
}
