/*
 * Lays out the profile gate's collapsing top bar from the scroll behavior's collapsed fraction.
 * The expanded profile prompt fades out, and the confirm-and-play title fades in, once the bar is
 * more than 90% collapsed. The expanded content measures itself and feeds its height back as the
 * bar's vertical content offset, so the bar sizes itself to what the prompt needs. Before that
 * first layout, the offset starts at half the screen height.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.ProfileIcon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The collapsing top bar of the portrait profile gate: expanded, it asks the player to confirm the
 * profile ([ProfileGateExpanded]); collapsed by the page's scroll, it keeps a confirm-and-play
 * button ([ConfirmProfileAndPlay]) in its title row, after the profile button, which runs
 * [onProfileClicked].
 */
@Composable
fun ProfileGateToolbar(
    profileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior,
    onProfileClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf makes readers recompose only when the threshold result flips, not on every
    // scrolled pixel. For example, a fraction of 0.95 counts as collapsed, but exactly 0.9 does
    // not.
    val isCollapsed by remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.9f } }
    val density = LocalDensity.current
    // Half the screen height in dp, so an 800 dp screen gives 400 dp. It is only the starting
    // offset before the expanded content is first measured.
    val screenHalf = (LocalConfiguration.current.screenHeightDp * 0.5).dp
    // Kept across recompositions and overwritten each time the expanded content is laid out.
    var toolbarHeight by remember { mutableStateOf(screenHalf) }
    // The offset is handed over as the raw dp number taken from toolbarHeight.value, not converted
    // to pixels.
    CustomLargeTopAppBar(
        expandedContent = {
            AnimatedVisibility(visible = !isCollapsed, enter = fadeIn(), exit = fadeOut()) {
                ProfileGateExpanded(
                    profileFlow,
                    eventHandler,
                    Modifier
                        .onGloballyPositioned {
                            // The measured pixel height is converted to dp with the current
                            // density and added to the small bar's container height. This leaves
                            // room for the title row above the prompt, e.g. a 120 dp prompt gives
                            // the container height plus 120 dp.
                            toolbarHeight = TopAppBarSmallTokens.ContainerHeight + with(density) { it.size.height.toDp() }
                        }
                        .padding(vertical = 16.dp),
                )
            }
        },
        collapsedContent = {},
        modifier = modifier.fillMaxWidth(),
        titleLeading = { ProfileIcon(profileFlow, remember { MutableStateFlow(null) }, onProfileClicked) },
        title = {
            AnimatedVisibility(visible = isCollapsed, enter = fadeIn(), exit = fadeOut()) {
                // Visible only while collapsed, so it swaps places with the expanded prompt
                // instead of showing beside it.
                ConfirmProfileAndPlay(profileFlow, eventHandler)
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = Token.Color.Surface2.currentColor(),
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                Token.Color.Surface2.currentColor(),
                TopAppBarSmallTokens.onScrollContainerElevation,
            ),
        ),
        scrollBehavior = scrollBehavior,
        contentVerticalOffset = toolbarHeight.value,
    )
}
