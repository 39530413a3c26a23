/*
 * Renders a social players screen inside a BoxWithConstraintsScope and picks one main body from
 * the flags and data it holds: a full-screen offline hint, a players list, caller-supplied bottom
 * content, or a loading screen. After that body it draws the scrim top bar, the animated offline
 * hint and three player bottom sheets, so these later layers sit above the body in the box. The
 * top bar reports its measured height through appBarHeight, and the body branches use that as top
 * padding, so a height change recomposes the body with the new offset. A companion function builds
 * a character table once and XORs a key string against it.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.renderPlayerPairSheet
import com.netflix.games.social.ui.components.bottomsheet.PlayerActionBottomSheet
import com.netflix.games.social.ui.components.bottomsheet.renderPlayerSheet
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.components.socialplayerslist.SocialPlayersList
import com.netflix.games.social.ui.components.topbar.CenterAlignedTopBar
import com.netflix.games.social.ui.components.topbar.ScrimOverlay
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Holds all inputs of one screen render as read-only properties; changing values reach composition
 * only through appBarHeight, which Content writes and reads, and topBarVisible, which it reads.
 */
@Suppress("LongParameterList")
internal class SocialScreenContent(
    val offline: Boolean,
    val loading: Boolean,
    val players: List<SectionData>?,
    val showPlaceholder: Boolean,
    val headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    val bottomContent: (@Composable BoxScope.(Modifier) -> Unit)?,
    val showHeader: Boolean,
    val sections: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    val uiEventHandler: UiEventHandler,
    val clEventHandler: ClEventHandler,
    val appView: AppView,
    val listState: LazyListState,
    val density: Density,
    val hideHint: Boolean,
    val selectedItem: SocialPlayerLoadingResult,
    val scope: CoroutineScope,
    val modifier: Modifier,
    val pendingSheet: Pair<AppView, SocialPlayerLoadingResult>,
    val secondarySheet: Pair<AppView, SocialPlayerLoadingResult>,
    val appBarHeight: MutableState<Dp>,
    val topBarVisible: State<Boolean>,
    val title: String?,
    val showBackButton: Boolean
) {
    /**
     * The receiver scope provides the align calls and the width threshold check; call order sets
     * drawing order, so the sheets end up above the top bar and the body.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val overWidthThreshold = overWidthThreshold()
        val belowWidthThreshold = overWidthThreshold().not()

        // On wide layouts the content is capped at width_narrowed_content; on narrow layouts the
        // empty Modifier leaves the full width.
        val widthNarrowedModifier = when {
            (overWidthThreshold) ->
                Modifier.widthIn(max = width_narrowed_content)

            else -> Modifier
        }

        when {
            // Offline takes priority over every other state, even when players are already loaded.
            offline -> OfflineHintFullScreen(
                modifier = Modifier
                    .then(widthNarrowedModifier)
                    .fillMaxSize()
                    .padding(horizontal = 12.dp)
                    .align(Alignment.Center)
            )

            else -> when {
                // The list needs loading to be finished and at least one section present; a null
                // or empty players list falls through to the placeholder branch, so an empty list
                // still shows the loading screen.
                !loading && players?.isNotEmpty() == true -> {
                    // When every section has no items, the caller's bottomContent replaces the
                    // list. For example, two sections with zero items each and a non-null
                    // bottomContent show that content, while a single item in any section shows
                    // the list.
                    if (bottomContent != null && players.all { it.items.isEmpty() }) {
                        if (showHeader) headerContent?.run {
                            ShowListHeaderContent(this, overWidthThreshold, appBarHeight.value)
                        }

                        // The bottom padding equals the navigation bar inset, so the content is
                        // not drawn under the system bar.
                        val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

                        bottomContent(
                            Modifier
                                .then(widthNarrowedModifier)
                                .padding(
                                    start = 12.dp,
                                    top = appBarHeight.value,
                                    end = 12.dp,
                                    bottom = bottomPadding
                                )
                                .align(Alignment.Center)
                        )
                    } else {
                        val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        // Section headers render only on wide layouts, and headerContent is passed
                        // as the list's action button, so it is part of the list instead of a
                        // separate overlay.
                        SocialPlayersList(
                            socialPlayersListData = players,
                            playersActionLoadingStates = sections,
                            uiEventHandler = uiEventHandler,
                            clEventHandler = clEventHandler,
                            appView = appView,
                            shouldRenderSectionHeaders = overWidthThreshold,
                            modifier = Modifier.padding(horizontal = 12.dp),
                            lazyListState = listState,
                            contentPaddingTop = appBarHeight.value,
                            contentPaddingBottom = bottomPadding,
                            actionButton = { headerContent?.invoke(this) }
                        )
                    }
                }

                else -> {
                    // Here the header depends on showPlaceholder, while the empty-sections branch
                    // checks showHeader instead.
                    if (showPlaceholder) {
                        headerContent?.run {
                            ShowListHeaderContent(this, overWidthThreshold, appBarHeight.value)
                        }
                    }

                    // The padding comes before the cap, so the cap applies to the content inside
                    // the 12.dp padding and the total width can reach the cap plus 24.dp; in the
                    // other branches the padding sits inside the cap.
                    val widthNarrowedPlaceholderModifier =
                        Modifier
                            .padding(horizontal = 12.dp)
                            .then(
                                when {
                                    overWidthThreshold ->
                                        Modifier
                                            .widthIn(max = width_narrowed_content)

                                    else -> Modifier
                                }
                            )

                    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

                    LoadingScreen(
                        modifier = Modifier
                            .then(widthNarrowedPlaceholderModifier)
                            .padding(
                                top = appBarHeight.value,
                                bottom = bottomPadding
                            )
                            .align(Alignment.Center),
                    )
                }
            }
        }

        // Remembering the lambda per density gives ScrimOverlay the same callback across
        // recompositions; a new one is created only when the density changes.
        val setAppBarHeights = remember(density) {
            { measuredHeightPx: Int ->
                appBarHeight.value = with(density) {
                    // Pixels become dp with the current density; for example, 168 px at density
                    // 2.0 becomes 84.dp, which then pads the top of the body.
                    measuredHeightPx.toDp()
                }
                Unit
            }
        }

        // The scrim shows only while topBarVisible is true, and the measured bar height feeds
        // setAppBarHeights.
        ScrimOverlay(
            showScrim = topBarVisible.value,
            onHeightMeasured = setAppBarHeights,
            appBar = {
                CenterAlignedTopBar(
                    title = title,
                    uiEventHandler = uiEventHandler,
                    showBackButton = showBackButton
                )
            }
        )

        // The hint is visible only when it is not suppressed and the screen is not offline, so it
        // never appears together with the full-screen offline hint.
        AnimatedOfflineHint(
            isVisible = hideHint.not() && offline.not(),
            modifier = Modifier.padding(horizontal = 12.dp),
            isNarrow = belowWidthThreshold,
        )

        // Starts from the caller's modifier and, on wide layouts, caps the sheet width at
        // width_narrowed_bottom_sheet_content; all three sheets below share it.
        val bottomSheetModifier = modifier.then(
            when {
                overWidthThreshold ->
                    Modifier.widthIn(max = width_narrowed_bottom_sheet_content)

                else -> Modifier
            }
        )

        // The single-player sheet receives appView as its parent view, unlike the pair-based
        // sheets below.
        renderPlayerSheet(
            socialPlayerLoadingResult = selectedItem,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            parentView = appView,
            playersActionLoadingStates = sections,
            coroutineScope = scope,
            modifier = bottomSheetModifier,
        )

        // The pendingSheet pair carries its own AppView alongside the player result, so no
        // separate parent view is passed.
        renderPlayerPairSheet(
            socialPlayerLoadingResultPair = pendingSheet,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            playersActionLoadingStates = sections,
            coroutineScope = scope,
            modifier = bottomSheetModifier
        )

        // The secondarySheet pair is shown with the same handlers, loading states and scope as the
        // other sheets.
        PlayerActionBottomSheet(
            socialPlayerLoadingResultPair = secondarySheet,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            playersActionLoadingStates = sections,
            coroutineScope = scope,
            modifier = bottomSheetModifier
        )
    }

    companion object {
        // Lazily built key table for the XOR string decoder below
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Returns a string of the same length as the key, where each character is XORed with the
         * table entry at the same index; a key longer than 32767 characters makes the table lookup
         * throw.
         */
        @JvmStatic
        fun decodeString(key: String): String {
            // The table is built on the first call and then reused by every later call through the
            // static field.
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry comes from the previous value and its index; the modulo keeps
                    // every entry between 0 and 62, so the XOR changes only the low six bits of
                    // each key character.
                    value = (value + (value xor index) + 18) % 63
                    table[index] = value.toChar()
                }
            }

            val stringChars = key.toCharArray()
            return String(CharArray(key.length) { (stringChars[it].code xor decodeTable!![it].code).toChar() })
        }
    }
}
