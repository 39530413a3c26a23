/*
 * Shows a menu as a bottom sheet dialog that is forced open fully expanded, with profile and
 * support actions plus an about-game block. BottomMenu watches the user profile to choose the game
 * handle button's label. It then wraps Content in the dialog, and Content lays out a scrollable
 * column of headings and buttons with a close button on top. Every action button calls handleEvent
 * with its own event and then onCloseAction, so picking any entry also dismisses the sheet.
 * BottomMenuPreview renders Content alone with fake handler and data.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun BottomMenu(
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    fetchInfoFunctionViewModel: LiveData<MenuAboutGame>,
    showPrivilegedActions: Boolean,
    onCloseAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting with lifecycle awareness means a new profile value recomposes this function and
    // re-picks the handle button label, and collection stops while the lifecycle is below its
    // active state.
    val userProfileState = userProfileFlow.collectAsStateWithLifecycle()
    // The context is read here so the label string can be resolved with getString from the profile
    // state collected above.
    val currentContext = LocalContext.current
    // Bottom nav bar color is Surface2
    val navBarColor = ComposeColors.currentColor(Token.Color.Surface2)

    // The label depends only on whether the profile has a handle: a null profile, a null
    // fullHandle or an empty one all give the create text, and any non-empty handle gives the
    // manage text.
    val profileButtonText = currentContext.getString(
        if(userProfileState.value?.fullHandle.isNullOrEmpty()) {
            R.string.menu_create_game_handle_button
        } else {
            R.string.menu_manage_game_handle_button
        }
    )
    // Swiping or tapping outside the sheet goes through onDismissRequest to the same onCloseAction
    // that every button uses, so the caller has one close path.
    BottomSheetDialog(
        onDismissRequest = { onCloseAction() },
        // Forcing bottom sheet to be fully expanded
        properties = remember {
            BottomSheetDialogProperties(
                navigationBarProperties = NavigationBarProperties(
                    color = navBarColor
                ),
                behaviorProperties = BottomSheetBehaviorProperties(
                    state = BottomSheetBehaviorProperties.State.Expanded
                )
            )
        }
    ) {
        // The caller's modifier goes to the Card inside the dialog, not to the dialog itself.
        Content(
            modifier = modifier,
            profileButtonText = profileButtonText,
            eventHandler = eventHandler,
            showPrivilegedActions = showPrivilegedActions,
            onCloseAction = onCloseAction,
            fetchInfoFunctionViewModel = fetchInfoFunctionViewModel
        )
    }
}

@Composable
fun Content(
    modifier: Modifier,
    profileButtonText: String,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    showPrivilegedActions: Boolean,
    onCloseAction: () -> Unit,
    fetchInfoFunctionViewModel: LiveData<MenuAboutGame>,
    ) {
    // Only the top two corners are rounded, 16dp each, and the bottom corners stay square.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ComposeColors.currentColor(Token.Color.Gray700)
        )
    ) {
        // The scrolling column and the close button share this box, and because the button is
        // declared after the column it is drawn over the column's top end corner.
        BoxWithConstraints(
            modifier = Modifier
                // Bottom menu backgroundColor is Gray700 style
                .background(ComposeColors.currentColor(Token.Color.Gray700))
                .fillMaxWidth(),
        ) {
            // verticalScroll lets the list scroll when the entries and the about-game block are
            // taller than the sheet, and wrapContentHeight lets a short list keep the sheet only
            // as tall as its content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .withTestTag(ElevationTokens.decode("")),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Marking the title as a heading lets accessibility services navigate between the
                // two section titles.
                HawkinsText.TextWithColor(
                    text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    color = ComposeColors.currentColor(Token.Color.SheetForeground),
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(bottom = 16.dp)
                        .withTestTag(ElevationTokens.decode("")),
                    typographyToken = TypographyToken.SheetTextHeadline

                )
                // With showPrivilegedActions false the profile section shows two buttons, game
                // handle and switch profile; with true it shows four, adding online visibility
                // before them and blocked players after them.
                if (showPrivilegedActions) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_online_visibility),
                        icon = HawkinsIcon.EyeIcon,
                        modifier = Modifier
                            .withTestTag(ElevationTokens.decode(""))
                    ) {
                        // The event is sent before onCloseAction, so the handler receives the
                        // request while the sheet is still shown, and the sheet closes after it.
                        eventHandler.handleEvent(
                            event = DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility
                        )
                        onCloseAction()
                    }
                }
                // profileButtonText is chosen by the caller, create or manage in BottomMenu, so
                // this button's label is not resolved here.
                ButtonFullForSheet(
                    text = profileButtonText,
                    icon = HawkinsIcon.PencilIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    // The event is OpenGameHandle whichever label is shown, so the create and
                    // manage cases reach the handler the same way.
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle
                    )
                    onCloseAction()
                }
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_switch_profile),
                    icon = HawkinsIcon.ProfilesIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector
                    )
                    onCloseAction()
                }
                // This button follows the same flag as online visibility, so both privileged
                // entries appear or hide together.
                if (showPrivilegedActions) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_blocked_players),
                        icon = HawkinsIcon.CircleSlashIcon,
                        modifier = Modifier
                            .withTestTag(ElevationTokens.decode(""))
                    ) {
                        eventHandler.handleEvent(
                            event = DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers
                        )
                        onCloseAction()
                    }
                }
                // Unlike the first title, this color is resolved from the explicit LocalTheme
                // through toComposeColor, and it uses vertical padding so there is space above the
                // section as well as below it.
                HawkinsText.TextWithColor(
                    text = stringResource(R.string.g2g_discovery_support_section_title),
                    color = ComposeColors.toComposeColor(Token.Color.SheetForeground, LocalTheme.current),
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(vertical = 16.dp)
                        .withTestTag(ElevationTokens.decode("")),
                    typographyToken = TypographyToken.SheetTextHeadline
                )
                // The support section buttons are shown regardless of showPrivilegedActions.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_account),
                    icon = HawkinsIcon.UserIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting
                    )
                    onCloseAction()
                }
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.SettingsIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines
                    )
                    onCloseAction()
                }
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.CircleQuestionMarkIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenHelp
                    )
                    onCloseAction()
                }
                // Sign out follows the same pattern as the other entries: the sheet only sends
                // OpenSignOut and closes, and whatever the handler does with it happens outside
                // this code.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_sign_out),
                    icon = HawkinsIcon.LinkOutIcon,
                    modifier = Modifier
                        .withTestTag(ElevationTokens.decode(""))
                ) {
                    eventHandler.handleEvent(
                        event = DiscoveryMenuFragmentEventHandler.Event.OpenSignOut
                    )
                    onCloseAction()
                }
                // The 16dp spacer separates the last button from the about-game block.
                Spacer(Modifier.height(16.dp))
                // The LiveData is passed on unobserved, so loading and display of the game info
                // are left to AboutGame.
                AboutGame(
                    data = fetchInfoFunctionViewModel,
                    modifier = Modifier.withTestTag(ElevationTokens.decode(""))
                )
            }
            // The close button is sized small and inset 16dp from the top end, matching the
            // column's padding, and it calls onCloseAction without sending any handler event.
            HawkinsButton(
                type = ButtonVariant.Secondary,
                onClick = { onCloseAction() },
                icon = HawkinsIcon.XIcon,
                label = stringResource(R.string.accessibility_close_button_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .withTestTag(ElevationTokens.decode("")),
                size = ButtonSize.Small
            )
        }
    }
}

/**
 * Content is called directly without BottomSheetDialog, so it renders inline without opening a
 * dialog window.
 */
@Composable
fun BottomMenuPreview() {
    // The cyan full-size backdrop with centred content makes the card's bounds and rounded top
    // corners stand out.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Cyan),
        contentAlignment = Alignment.Center
    ) {
        // showPrivilegedActions is true here, so all four profile-section buttons render, and the
        // fake handler stands in for a real event handler.
        Content(
            modifier = Modifier,
            profileButtonText = ElevationTokens.decode(""),
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            showPrivilegedActions = true,
            onCloseAction = {  },
            fetchInfoFunctionViewModel = liveData<MenuAboutGame> {
                fakeMenuABoutGame
            }
        )
    }
}
