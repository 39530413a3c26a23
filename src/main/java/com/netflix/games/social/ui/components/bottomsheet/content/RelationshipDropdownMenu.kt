/*
 * Renders a Compose dropdown of relationship actions that is clipped to rounded corners, bordered
 * and lifted above the navigation bar. Visibility comes from the caller-owned optionMenuExpanded
 * state, which composeMenu reads and both the dismiss path and item clicks set to false. Rows are
 * drawn by MenuItemList, which pairs a text label with a trailing icon per action and separates
 * rows with dividers. A click marks the caller's menuItemIsClicked state, may dismiss the
 * surrounding sheet, forwards UI and CL events, and finally collapses the menu.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.DividerEmphasis
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.mediaclient.util.withTestTag

/**
 * Dropdown menu listing the relationship actions.
 *
 * It draws a rounded, bordered box shifted upward by the navigation bar's bottom inset.
 */
internal class RelationshipDropdownMenu(
    private val optionMenuExpanded: MutableState<Boolean>,
    private val actions: List<SocialBottomSheetDropdownAction>,
    private val onDismissRequest: (endOfFlow: Boolean, clickEvent: UiEvent?) -> Unit,
    private val uiEventHandler: UiEventHandler,
    private val menuItemIsClicked: MutableState<Boolean>,
    private val clEventHandler: ClEventHandler,
) {
    @Composable
    fun composeMenu() {
        // Clipping comes before the background so the fill stops at the rounded corners, and the
        // border reuses the same shape so its outline matches the clip.
        val decoratedMenuModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeColors.currentColor(Token.Color.Gray800))
            .border(
                width = 1.dp,
                color = ComposeColors.currentColor(Token.Color.Gray600),
                shape = RoundedCornerShape(8.dp)
            )

        // Reading the state's value during composition makes this composable recompose whenever
        // the flag flips.
        val isExpanded = optionMenuExpanded.value
        val density = LocalDensity.current
        val localContext = LocalContext.current

        // Unwrap the context to find the Activity instance
        val activity = run {
            // Activity is itself a ContextWrapper, so the check inside the loop catches it; a
            // context chain that ends on a non-wrapper without reaching an Activity yields null.
            var context = localContext
            while (context is ContextWrapper) {
                if (context is Activity) return@run context
                context = context.baseContext
            }
            null
        }

        // With no Activity there are no insets to query, so the offset falls back to zero below.
        val navInsets = if (activity != null) WindowUtils.getNavigationBarInsets(activity) else null

        // Bottom navigation inset converted from pixels to dp
        val bottomInsetDp: Dp = if (activity != null && navInsets != null) {
            // The pixel count is divided by the current density, e.g. a 126 px inset at density 3
            // gives 42.dp, so the menu is offset by -42.dp, upward.
            with(density) {
                navInsets.bottom.toDp()
            }
        } else 0.dp

        // Tapping outside only clears the expansion flag through closeMenu; the sheet-level
        // onDismissRequest is never called on this path.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                closeMenu(optionMenuExpanded)
            },
            modifier = decoratedMenuModifier,
            offset = DpOffset(0.dp, -bottomInsetDp),
            content = {
                MenuItemList(
                    actions = actions,
                    onDismissRequest = onDismissRequest,
                    uiEventHandler = uiEventHandler,
                    menuItemIsClicked = menuItemIsClicked,
                    clEventHandler = clEventHandler,
                    optionMenuExpanded = optionMenuExpanded,
                ).run {
                    // compose is an extension on ColumnScope, and DropdownMenu's content lambda
                    // supplies that scope, so the call resolves inside run.
                    compose()
                }
            },
        )
    }

    class MenuItemList(
        private val actions: List<SocialBottomSheetDropdownAction>,
        private val onDismissRequest: (endOfFlow: Boolean, clickEvent: UiEvent?) -> Unit,
        private val uiEventHandler: UiEventHandler,
        private val menuItemIsClicked: MutableState<Boolean>,
        private val clEventHandler: ClEventHandler,
        private val optionMenuExpanded: MutableState<Boolean>,
    ) {
        @Composable
        fun ColumnScope.compose() {
            // A divider goes before every row except the first. Test tags exist only for indices 0
            // to 2, so a list of four or more actions throws IllegalArgumentException during
            // composition.
            actions.forEachIndexed { index, action ->
                if (index != 0) HawkinsDivider(modifier = Modifier.padding(vertical = 8.dp), emphasis = DividerEmphasis.Low)

                val menuItemModifier = Modifier.padding(horizontal = 8.dp).withTestTag(
                    when (index) {
                        0 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
                        1 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
                        2 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
                        else -> throw IllegalArgumentException("Invalid index: $index")
                    }
                )

                DropdownMenuItem(
                    text = { MenuItemLabel(action).compose() },
                    onClick = { onItemClick(action) },
                    modifier = menuItemModifier,
                    leadingIcon = null,
                    trailingIcon = { MenuItemIcon(action).compose() },
                )
            }
        }

        /**
         * The order is: mark the click, optionally dismiss the sheet with a null click event,
         * always send the UI event, send the CL event only when one is set, and collapse the menu
         * last.
         */
        private fun onItemClick(action: SocialBottomSheetDropdownAction) {
            this.menuItemIsClicked.value = true
            if (action.dismissBottomSheetOnClicked) {
                this.onDismissRequest(action.endOfFlowAfterDismiss, null)
            }
            this.uiEventHandler.onUiEvent(action.socialsListUiEventOnClicked)
            action.socialsListClEventOnClicked?.let {
                this.clEventHandler.onClEvent(
                    clEvent = it
                )
            }
            optionMenuExpanded.value = false
        }

        /**
         * Resolves the action's string resource in composition, so the label follows the current
         * locale.
         */
        class MenuItemLabel(
            private val action: SocialBottomSheetDropdownAction,
        ) {
            @Composable
            fun compose() {
                HawkinsText.StringTextWithTokens(text = stringResource(action.textStringRes))
            }
        }

        class MenuItemIcon(
            private val action: SocialBottomSheetDropdownAction,
        ) {
            /**
             * The icon is drawn with a null content description at small size.
             */
            @Composable
            fun compose() {
                HawkinsIconComponent(
                    action.icon,
                    null,
                    size = IconSize.Small,
                )
            }
        }
    }

    /**
     * Only the expansion flag is cleared; menuItemIsClicked stays as it was, so an outside tap
     * does not count as an item click.
     */
    private fun closeMenu(optionMenuExpanded: MutableState<Boolean>) {
        optionMenuExpanded.value = false
    }
}
