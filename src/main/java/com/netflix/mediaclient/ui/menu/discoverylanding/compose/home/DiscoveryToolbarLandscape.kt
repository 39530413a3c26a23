/*
 * Draws the landscape top bar for the discovery home screen. The caller owns the three state
 * flows, which it reads from. Profile and visibility state go to the profile icon in the
 * navigation slot. The latest title value becomes the image source in the actions slot. The
 * caller's scroll behavior drives the bar's scrolling, and its container color comes from the
 * surface-overlay token.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The onClick callback is wrapped in a lambda and fires only from the profile icon. The caller's
 * modifier gets zero horizontal padding added before it reaches the bar.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DiscoveryToolbarLandscape(
    profileFlow: StateFlow<UserProfile?>,
    titleFlow: StateFlow<String?>,
    behavior: TopAppBarScrollBehavior,
    visibilityFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection runs only while the lifecycle is active, so the image source stays at its last
    // value while the screen is stopped.
    val collectAsStateWithLifecycle = titleFlow.collectAsStateWithLifecycle()
    // The title slot is left empty, so the only text-like content is the image in the actions
    // slot. Its 70×30 dp box with Fit scaling keeps the image's aspect ratio inside that area.
    TopAppBar(
        title = {},
        modifier = modifier.padding(horizontal = 0.dp),
        navigationIcon = {
            ProfileIcon(
                profileFlow,
                visibilityFlow,
                { onClick() },
                TestTags.withTestTag(Modifier, decodeString("")));
        },
        actions = {
            Box(Modifier.fillMaxSize()) {
                // Brand logo loaded from the collected URL, pinned to the end of the toolbar
                AsyncImage(
                    collectAsStateWithLifecycle.value,
                    stringResource(R.string.netflix_games_brand_logo_a11y),
                    TestTags.withTestTag(
                        Modifier.padding(horizontal = 8.dp).align(Alignment.CenterEnd).size(width = 70.dp, height = 30.dp),
                        decodeString("")),
                    contentScale = ContentScale.Fit)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ComposeColors.currentColor(Token.Color.SurfaceOverlay)),
        scrollBehavior = behavior)
}
