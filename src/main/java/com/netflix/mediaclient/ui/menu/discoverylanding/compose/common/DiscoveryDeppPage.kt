/*
 * Renders the discovery page from a DiscoveryViewState, showing a centred loader until the first
 * page data arrives and then drawing the server-driven page over a vertical gradient background.
 * The page itself is drawn by PinotPageRenderer through an ElementRouter, and a RendererContext
 * bridges its callbacks back to the fragment: user interactions go through onDiscoveryUiEvent,
 * while system events are translated inline. Each callback becomes a
 * DiscoveryMenuFragmentEventHandler.Event, so all navigation and paging decisions stay with the
 * handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ElementRouter
import com.netflix.depp.impl.ElementRendererResolver
import com.netflix.depp.impl.RendererRegistry
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.pagesection.PinotPageRenderer
import com.netflix.depp.api.RendererContext
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.TestTagUtil

import kotlin.collections.listOf

/**
 * Test tags for the loader and the rendered page, so UI tests can find each state; both come from
 * ElevationTokens.decode at class load.
 */
private val loadingTestTag: String = ElevationTokens.decode("")
private val pageTestTag: String = ElevationTokens.decode("")

/**
 * Composable that displays a page using DEPP's PinotPageRenderer
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(top = 0.dp),
    backgroundColors: List<Color> =
        listOf(
            ComposeColors.currentColor(Token.Color.Surface2),
            ComposeColors.toComposeColor(
                token = Token.Color.Surface2,
                theme = ThemeProvider.LocalTheme.current,
            ),
        ),
) {
    // The loader shows only when loading and no data exists yet; a reload over existing data
    // (LOADING with non-null data) falls to the else branch, so the current page stays visible
    // instead of flashing the spinner.
    if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
        Box(modifier = modifier) {
            // The inner box takes the content padding so the loader centres within the area below
            // any top inset rather than the whole screen.
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
            ) {
                CircularLoader(
                    modifier = TestTagUtil.testTag(
                        Modifier.align(Alignment.Center),
                        loadingTestTag,
                    ),
                )
            }
        }
    } else {
        // Children of this Box stack in order: the gradient box is drawn first, and the page
        // composed after it sits on top; when data is null and not loading, only the gradient
        // appears.
        Box(modifier = modifier) {
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = backgroundColors,
                        ),
                    ),
            )
            // Read during composition because LocalContext can only be read inside a composable;
            // the captured value is later handed to the click event, which runs outside
            // composition.
            val context = LocalContext.current
            state.data?.let { data ->
                val pinotPageRenderer = PinotPageRenderer()
                val pageModifier = TestTagUtil.testTag(Modifier, pageTestTag)
                RendererRegistry.defaultMappings
                // User interactions and system events arrive through separate callbacks, so clicks
                // and list events are routed by different code paths.
                pinotPageRenderer.renderPage(
                    renderer = ElementRouter(ElementRendererResolver()),
                    rendererContext = RendererContext(
                        onUserInteraction = { uiEvent ->
                            onDiscoveryUiEvent(
                                uiEvent = uiEvent,
                                handler = handler,
                                context = context,
                            )
                        },
                        onSystemEvent = { uiEvent ->
                            when (uiEvent.eventType) {
                                // Impressions are reported only for entity targets; an impression
                                // on any other element type is dropped.
                                UiEvent.ListEventType.Impression -> {
                                    val target = uiEvent.target
                                    if (target is ServerElementEntityData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.EntityImpression(
                                                game = target,
                                            )
                                        )
                                    }
                                }
                                // Paging depends on what reached its end: a section target asks
                                // for more games in that section, a page target asks for more
                                // sections, and any other target is ignored.
                                UiEvent.ListEventType.ScrollToEnd -> {
                                    val target = uiEvent.target
                                    if (target is ServerElementSectionData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(
                                                data = target,
                                            )
                                        )
                                    } else if (target is PageData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(
                                                data = target,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    ),
                    serverElement = data,
                    contentPadding = contentPadding,
                    modifier = pageModifier,
                )
            }
        }
    }
}

/**
 * Maps a user interaction from the renderer to a handler event, passing along the Context captured
 * during composition.
 */
private fun onDiscoveryUiEvent(
    uiEvent: UiEvent,
    handler: DiscoveryMenuFragmentEventHandler,
    context: Context,
) {
    when (uiEvent.eventType) {
        // A click is forwarded only when its target is an entity; clicks on sections or other
        // elements produce no event.
        UiEvent.InteractionType.Click -> {
            val target = uiEvent.target
            if (target is ServerElementEntityData) {
                handler.handleEvent(
                    DiscoveryMenuFragmentEventHandler.Event.EntityClicked(
                        game = target,
                        context = context,
                    )
                )
            }
        }
        UiEvent.InteractionType.Play -> {
        }
    }
}
