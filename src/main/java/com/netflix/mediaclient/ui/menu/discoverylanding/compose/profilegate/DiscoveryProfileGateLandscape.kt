/*
 * Renders the discovery tab's landscape landing page, with the profile gate beside the discovery
 * page content. The view state is collected from its flow, and the loading state and data decide
 * which of two layouts is drawn. If loading failed and there is no data, an error scaffold shows
 * the profile gate above an error notice. Otherwise a row splits the width between the profile
 * gate and the discovery page. The profiles flow and the event handler are passed through
 * unchanged to the child composables.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.util.withTestTag
import com.netflix.tools.DebugUserIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Test tags, decoded once when the file is loaded
private val profileGateTag = decryptString("")
private val errorNoticeTag = decryptString("")
private val contentTag = decryptString("")
private val discoveryPageTag = decryptString("")

/**
 * Profile gate landing page of the discovery tab in landscape mode
 */
@Composable fun DiscoveryProfileGateLandscape(
    flow: StateFlow<DiscoveryViewState>,
    profiles: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, and every new state emitted by the flow recomposes this
    // function with the latest value.
    val state by flow.collectAsStateWithLifecycle()
    // Show error page if loading failed and we don't have any content
    if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        // The profile gate is placed in the top slot and the error notice in the middle slot. This
        // keeps profile switching available while the page has nothing else to show.
        EmptyDeppContentScaffold(
            modifier,
            topItem = {
                ProfileGateExpanded(
                    profiles,
                    handler,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .withTestTag(profileGateTag),
                )
            },
            middleItem = {
                ErrorNoticeLandscape(
                    modifier = modifier.withTestTag(errorNoticeTag)
                )
            },
        )
        // The early return stops the content row from also being drawn. An error that arrives
        // while data is still present does not reach this branch, so the existing content stays
        // visible.
        return
    }

    // Both columns have weight 1f, so each gets half the row's width.
    Row(
        modifier = modifier
            .fillMaxSize()
            .withTestTag(contentTag),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // Profile gate column fills the height and centers its content vertically
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // It uses the same padding and test tag as in the error branch, so tests find the
            // profile gate by one tag in either layout.
            ProfileGateExpanded(
                profiles,
                handler,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .withTestTag(profileGateTag),
            )
        }
        // The right column holds the discovery page, aligned to the top so it starts level with
        // the row's top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The page receives the whole view state, including its loading state, and the same
            // handler as the profile gate.
            DiscoveryDeppPage(
                state = state,
                handler = handler,
                modifier = Modifier
                    .fillMaxSize()
                    .withTestTag(discoveryPageTag),
                backgroundColors = listOf(
                    // Top and body use the same background - Hawkins.Color.Surface2
                    Token.Color.Surface2.currentColor(),
                    Token.Color.Surface2.toComposeColor(LocalTheme.current),
                )
            )
        }
    }
}

/**
 * The width and height give a landscape proportion, matching the layout this composable targets.
 */
@Preview(
    widthDp = 720,
    heightDp = 400,
)
@Composable fun DiscoveryProfileGateLandscapePreview() {
    // The cyan backdrop sits behind the black page background, so any area the page leaves
    // uncovered shows up in the preview.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        // The preview uses fixed flows holding a default view state and a debug profile, plus a
        // fake handler, so it renders without any running service.
        DiscoveryProfileGateLandscape(
            flow = MutableStateFlow(
                DiscoveryViewState()
            ),
            profiles = MutableStateFlow(
                UserProfileImpl(DebugUserIdProvider.create())
            ),
            handler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.Black),
        )
    }
}
