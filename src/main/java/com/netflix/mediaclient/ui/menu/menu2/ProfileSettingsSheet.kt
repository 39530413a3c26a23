/*
 * Shows a modal bottom sheet of profile and support actions for the current user and game.
 * ProfileSettingsSheet owns the sheet state and picks the game-handle button label from the
 * profile, then hands everything to Content. Content picks one of two column layouts based on
 * overHeightThreshold(). Both layouts render ButtonList followed by AboutGame, so the buttons and
 * their order are the same either way. Every button except close only forwards one MenuUiEvent to
 * the handler. The close button and the sheet's own dismiss request both end in the same onDismiss
 * callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.bottomsheet.hideThen
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

internal const val TEST_TAG_PROFILE_SETTINGS_SHEET: String =
    "test_tag_profile_settings_sheet"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME: String =
    "test_tag_profile_settings_sheet_about_game"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON: String =
    "test_tag_profile_settings_sheet_account_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON: String =
    "test_tag_profile_settings_sheet_blocked_players_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON: String =
    "test_tag_profile_settings_sheet_close_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON: String =
    "test_tag_profile_settings_sheet_community_guidelines_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON: String =
    "test_tag_profile_settings_sheet_game_handle_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON: String =
    "test_tag_profile_settings_sheet_help_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON: String =
    "test_tag_profile_settings_sheet_online_visibility_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON: String =
    "test_tag_profile_settings_sheet_sign_out_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE: String =
    "test_tag_profile_settings_sheet_support_title"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON: String =
    "test_tag_profile_settings_sheet_switch_profile_button"
internal const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE: String =
    "test_tag_profile_settings_sheet_title"
@Composable
internal fun ProfileSettingsSheet(
    profile: UserProfile?,
    game: MenuAboutGame?,
    handler: UiEventHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion with no
    // half-open stop. The same state object is passed down so the close button can drive the sheet
    // it lives in.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest covers swipe-down and scrim taps. It calls onDismiss directly because the
    // sheet is already hiding in those cases.
    ModalBottomSheet(
        modifier = modifier.testTag(decodeString("")),
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState
    ) {
        // Computed inside the sheet content so stringResource runs in composition. Only the
        // resulting text is passed down, so Content never sees the profile.
        val gameHandleText =
            when {
                // A null profile, a null fullHandle or "" all fall into this branch and show the
                // create label. Only a non-empty handle such as "abc#123" shows the manage label.
                profile?.fullHandle.isNullOrEmpty() -> stringResource(
                    R.string.menu_create_game_handle_button
                )

                else -> stringResource(
                    R.string.menu_manage_game_handle_button
                )
            }

        Content(
            handler = handler,
            gameHandleText = gameHandleText,
            game = game,
            sheetState = sheetState,
            onDismiss = onDismiss
        )
    }
}

@Composable
internal fun Content(
    handler: UiEventHandler,
    gameHandleText: String,
    game: MenuAboutGame?,

    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The scope is tied to this composition. The close button uses it to run the sheet's hide
    // animation, which needs a coroutine, and the scope is cancelled if Content leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Both layouts draw on this Gray800 background, which spans the full sheet width.
    BoxWithConstraints(
        modifier = Modifier
            .background(color = ComposeColors.currentColor(Token.Color.Gray800))
            .fillMaxWidth()
    ) {
        // When overHeightThreshold() is true, ScrollableColumn is used, which adds bottom
        // navigation-bar inset padding under AboutGame. Otherwise AboutGameColumn is used, with
        // only the 8dp padding. Both layouts scroll vertically, so long content is reachable
        // either way.
        if (overHeightThreshold())
            ScrollableColumn(
                sheetState,
                coroutineScope,
                onDismiss,
                handler,
                gameHandleText,
                game
            )
        else AboutGameColumn(
            sheetState,
            coroutineScope,
            onDismiss,
            handler,
            gameHandleText,
            game
        )
    }
}

/**
 * Marking the text as a heading lets accessibility services jump between the two section titles.
 */
@Composable
private fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    HawkinsText.TextWithColor(
        text = text,
        color = ComposeColors.currentColor(Token.Color.SheetForeground),
        modifier = modifier
            .semantics { heading() }
            .padding(all = 16.dp),
        typographyToken = TypographyToken.SheetTextHeadline
    )
}

/**
 * Declares no layout of its own, so its children land in the caller's Column and the call order
 * here is the on-screen order. It must therefore be called from inside a column for the items to
 * stack.
 */
@Composable
private fun ButtonList(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    gameHandleText: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the title take all remaining row width, which pushes the close button
        // to the end edge.
        SectionTitle(
            stringResource(
                R.string.g2g_discovery_profile_settings_section_title
            ),
            Modifier
                .testTag(decodeString(""))
                .weight(1f)
        )
        // Instead of calling onDismiss immediately, the click passes it as the trailing block to
        // sheetState.hideThen together with the remembered scope. Dismissal of the sheet therefore
        // goes through the sheet state.
        HawkinsButton(
            type = ButtonVariant.Secondary,
            onClick = {
                sheetState.hideThen(coroutineScope) {
                    onDismiss()
                }
            },
            icon = HawkinsIcon.XIcon,
            label = stringResource(
                R.string.accessibility_close_button_description
            ),
            modifier = Modifier
                .padding(all = 16.dp)
                .testTag(decodeString("")),
            size = ButtonSize.Small
        )
    }

    // None of the action buttons hides the sheet; each only sends its event to the handler.
    // Whether the sheet closes after an action depends on how the handler reacts.
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_online_visibility),
        icon = HawkinsIcon.EyeIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(
                MenuUiEvent.OpenOnlineVisibility
            )
        }
    )

    // The label comes from the create/manage choice made in ProfileSettingsSheet. Either way the
    // click sends the same OpenGameHandle event.
    ButtonFullForSheet(
        text = gameHandleText,
        icon = HawkinsIcon.PencilIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.OpenGameHandle)
        }
    )

    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_switch_profile),
        icon = HawkinsIcon.ProfilesIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.OpenProfileSelector)
        }
    )

    ButtonFullForSheet(
        text = stringResource(
            R.string.g2g_discovery_blocked_players
        ),
        icon = HawkinsIcon.CircleSlashIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
        }
    )

    // The fixed 30dp gap separates the profile group above from the support group below.
    Spacer(modifier = Modifier.height(30.dp))

    // Unlike the first title, this one sits in the column rather than a Row, so it has no close
    // button beside it.
    SectionTitle(
        stringResource(
            R.string.g2g_discovery_support_section_title
        ),
        Modifier.testTag(
            decodeString("")
        )
    )

    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_account),
        icon = HawkinsIcon.UserIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.OpenAccountSettings)
        }
    )

    ButtonFullForSheet(
        text = stringResource(
            R.string.g2g_discovery_game_community_guidelines
        ),
        icon = HawkinsIcon.SettingsIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(
                MenuUiEvent.OpenCommunityGuidelines
            )
        }
    )

    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_help),
        icon = HawkinsIcon.CircleQuestionMarkIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.OpenHelp)
        }
    )

    // Sign-out is only requested through the handler here. This sheet does nothing else on the
    // click.
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_sign_out),
        icon = HawkinsIcon.LinkOutIcon,
        modifier = Modifier
            .testTag(decodeString("")),
        onClick = {
            handler.onUiEvent(MenuUiEvent.SignOut)
        }
    )
}

/**
 * Chosen when overHeightThreshold() is true.
 */
@Composable
private fun ScrollableColumn(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    gameHandleText: String,
    game: MenuAboutGame?
) {
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ButtonList(
            sheetState,
            coroutineScope,
            onDismiss,
            handler,
            gameHandleText
        )

        // windowInsetsPadding comes before padding, so the bottom navigation-bar inset is applied
        // outside the 8dp. That keeps the about-game block clear of the system bar at the bottom
        // of the scroll.
        AboutGame(
            game = game,
            modifier = Modifier
                .windowInsetsPadding(
                    WindowInsets.navigationBars.only(
                        WindowInsetsSides.Bottom
                    )
                )
                .padding(
                    8.dp
                )
                .testTag(decodeString(""))
        )
    }
}

/**
 * Chosen when overHeightThreshold() is false. It matches ScrollableColumn except that AboutGame
 * gets no navigation-bar inset padding.
 */
@Composable
private fun AboutGameColumn(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    gameHandleText: String,
    game: MenuAboutGame?
) {
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ButtonList(
            sheetState,
            coroutineScope,
            onDismiss,
            handler,
            gameHandleText
        )
        // With no inset padding, only the fixed 8dp separates AboutGame from the sheet's bottom
        // edge.
        AboutGame(
            game = game,
            modifier = Modifier
                .padding(8.dp)
                .testTag(
                    decodeString("")
                )
        )
    }
}
