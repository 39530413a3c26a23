@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.topbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Modifier.drawBehind helper - draws a black scrim with the animated alpha
 */
private fun DrawScope.drawScrimAlpha(backgroundAlpha: State<Float>, drawScope: DrawScope) {
    drawScope.drawRect(
        drawScope.run { drawScope }.run {
            // Linear easing over 300 ms puts the alpha at 0.4 after 150 ms of fading in, and
            // toggling mid-fade continues from the current value.
            androidx.compose.ui.graphics.Color.Black.copy(alpha = backgroundAlpha.value)
        }
    )
}

/**
 * Center-aligned top bar with a transparent container, a navigation icon,
 * a centered title and actions
 */
@Composable
internal fun CenterAlignedTopBar(
    title: String?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
) {
    // Reading the composition local makes a layout direction change recompose this bar.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // A transparent container lets whatever is drawn behind the bar show through.
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = {
            TopBarTitle(title).renderTitle()
        },
        navigationIcon = {
            NavigationBackButton(uiEventHandler, isRtl).renderBackButton()
        },
        actions = {
            with(TopBarActions(showBackButton, uiEventHandler)) { renderActions() }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = androidx.compose.ui.graphics.Color.Transparent
        )
    )
}

/**
 * Scrim overlay with measured content
 * The black background fades in to 80% opacity while showScrim is set
 * and fades back out when it is cleared
 */
@Composable
internal fun ScrimOverlay(
    showScrim: Boolean,
    modifier: Modifier = Modifier,
    onHeightMeasured: ((Int) -> Unit)?,
    appBar: @Composable () -> Unit
) {
    // Animate alpha between 0 and 0.8 over 300ms
    val backgroundAlpha = animateFloatAsState(
        targetValue = if (showScrim) 0.8f else 0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = 300,
            easing = androidx.compose.animation.core.LinearEasing
        )
    )

    // With a transparent Surface color the scrim is the only background, so at alpha 0 nothing
    // shows behind the bar.
    Surface(
        modifier = modifier.drawBehind {
            // drawBehind paints before the content, so the app bar always sits above the scrim.
            drawScrimAlpha(backgroundAlpha, this)
        },
        color = androidx.compose.ui.graphics.Color.Transparent
    ) {
        SizedContentLayout(
            onHeightMeasured = onHeightMeasured,
            content = appBar
        ).renderLayout()
    }
}
