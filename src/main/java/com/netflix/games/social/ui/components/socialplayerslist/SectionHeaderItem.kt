/*
 * Draws a section's header row as a lazy list item. The title comes from the string resource
 * titleTextRes. A tap toggles the section through onToggleExpanded unless the section is always
 * expanded. showActionComponent is passed as the row's selected flag, and animateItemPlacement
 * animates the header when the list changes.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.netflix.games.social.ui.components.socialplayerslist.friendslist.ConditionalBox

class SectionHeaderItem(
    val sectionData: SectionData,
    private val onToggleExpanded: ((PlayerListSection) -> Unit)?,
    private val shouldRenderSectionHeaders: Boolean,
    private val modifier: Modifier,
    private val titleTextRes: Int,
    private val showActionComponent: Boolean
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.renderHeader() {
        // Sections that are always expanded pass a null click, so their header has no tap action.
        val rippleClick = if (sectionData.alwaysExpanded) {
            null
        } else {
            // The lambda is remembered per onToggleExpanded and sectionData, so recompositions
            // reuse it. If onToggleExpanded is null, the tap does nothing.
            remember<() -> Unit>(onToggleExpanded, sectionData) {
                { onToggleExpanded?.invoke(sectionData.sectionType) }
            }
        }

        ConditionalBox(shouldRenderSectionHeaders) {
            val titleText = stringResource(id = titleTextRes)
            PlayerRowLayout.PlayerRowContent(
                title = titleText,
                modifier = with(this@renderHeader) { modifier.animateItemPlacement() },
                onClick = rippleClick,
                selected = showActionComponent
            )
        }
    }
}
