@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/** Sizes of the small top app bar the discovery toolbar collapses to. */
object TopAppBarSmallTokens {
    val ContainerHeight: Dp = 64.dp
    val onScrollContainerElevation: Dp = ElevationTokens.level2
}

/** [backgroundColor] tinted for [elevation] when it is the scheme's surface colour, else as given. */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor

/**
 * A large top app bar whose body is [expandedContent] under a title row ([titleLeading], [title]);
 * it is [contentVerticalOffset] dp high when expanded and collapses with [scrollBehavior] down to
 * the title row, its colour going from the container to the scrolled container colour.
 */
@Composable
fun CustomLargeTopAppBar(
    expandedContent: @Composable () -> Unit,
    collapsedContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleLeading: @Composable () -> Unit,
    title: @Composable () -> Unit,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior?,
    contentVerticalOffset: Float,
) {
    val density = LocalDensity.current
    val collapsedPx = with(density) { TopAppBarSmallTokens.ContainerHeight.toPx() }
    val expandedPx = with(density) { contentVerticalOffset.dp.toPx() }.coerceAtLeast(collapsedPx)
    SideEffect {
        if (scrollBehavior != null && scrollBehavior.state.heightOffsetLimit != collapsedPx - expandedPx) {
            scrollBehavior.state.heightOffsetLimit = collapsedPx - expandedPx
        }
    }
    val fraction = scrollBehavior?.state?.collapsedFraction ?: 0f
    val containerColor = lerp(colors.containerColor, colors.scrolledContainerColor, FastOutLinearInEasing.transform(fraction))
    val drag = if (scrollBehavior != null && !scrollBehavior.isPinned) {
        Modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta -> scrollBehavior.state.heightOffset += delta },
            onDragStopped = appBarDragStopped(scrollBehavior),
        )
    } else Modifier
    Surface(modifier = modifier.then(drag), color = containerColor) {
        val height = with(density) { (expandedPx + (scrollBehavior?.state?.heightOffset ?: 0f)).toDp() }
        Column(Modifier.height(height).clipToBounds()) {
            Row(Modifier.fillMaxWidth().height(TopAppBarSmallTokens.ContainerHeight), verticalAlignment = Alignment.CenterVertically) {
                CompositionLocalProvider(LocalContentColor provides colors.navigationIconContentColor, content = titleLeading)
                Box(Modifier.weight(1f)) {
                    CompositionLocalProvider(LocalContentColor provides colors.titleContentColor, content = title)
                }
            }
            // measured at its own height, up to the screen's (the bar's height follows it), shown as far as the bar is open
            Box(Modifier.wrapContentHeight(Alignment.Top, unbounded = true).heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) { expandedContent() }
            collapsedContent()
        }
    }
}

/**
 * Settles the app bar after a drag: flings its height offset with [velocity] and then snaps it fully
 * open or collapsed, whichever is nearer. Returns the velocity left over.
 */
internal suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?,
): Velocity {
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) return Velocity.Zero
    var remainingVelocity = velocity
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val before = state.heightOffset
            state.heightOffset = before + delta
            lastValue = value
            remainingVelocity = this.velocity
            if (abs(delta - abs(before - state.heightOffset)) > 0.5f) cancelAnimation()
        }
    }
    if (snapAnimationSpec != null && state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
        AnimationState(initialValue = state.heightOffset).animateTo(
            if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit,
            animationSpec = snapAnimationSpec,
        ) { state.heightOffset = value }
    }
    return Velocity(0f, remainingVelocity)
}
