/*
 * Provides the pieces the player action sheet uses for loading and success feedback, and for
 * guarded hiding. These are a fixed-height spinner placeholder, a sheet state whose hide is
 * checked against the action loading states, a launcher that hides a sheet and then calls back,
 * and fading success feedback. fadeInSpec is shared, so the success fade-in and the icon's
 * rotation reset both take 700 ms with the same easing.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.allIdle
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val fadeInSpec =
    TweenSpec<Float>(
        durationMillis = 700,
        delay = 0,
        easing = LinearOutSlowInEasing,
    )

@Composable
fun BoxWithConstraintsScope.LoadingSheetHeight() {
    // On wide screens the placeholder is the shorter 120 dp box; otherwise it is 180 dp.
    val isWide = overWidthThreshold()
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxWidth()
                .height((if (isWide) 120 else 180).dp),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

// The sheet may only be hidden when the current action loading states are all idle
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun rememberSheetState(actionLoadingStatesState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>): SheetState {
    // remember keyed on the State object returns the same lambda while that object is unchanged.
    // The map is read when the lambda is called, so each hide request checks the current states.
    // Any target other than Hidden is always accepted.
    val sheetConfirmValue = remember(actionLoadingStatesState) { { newValue: SheetValue ->
        if (newValue == SheetValue.Hidden) actionLoadingStatesState.value.allIdle() else true
    } }
    // Passing true skips the partially expanded position, so the sheet is only ever fully expanded
    // or hidden.
    return rememberModalBottomSheetState(true, sheetConfirmValue)
}

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideThen(coroutineScope: CoroutineScope, then: () -> Unit) {
    // invokeOnCompletion runs when the job ends, whether hide finished normally, was cancelled, or
    // threw, so then is called in each of these cases.
    coroutineScope.launch { HideSheetCoroutine(this@hideThen).run() }
        .invokeOnCompletion { then() }
}

@Composable
fun SuccessFeedback(
    visible: Boolean,
    modifier: Modifier = Modifier,
    iconStyle: IconSize = IconSize.Standard,
    onFinished: () -> Unit,
) {
    // Only the enter transition is set, so the exit keeps the AnimatedVisibility default.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(fadeInSpec),
    ) {
        // The icon content is composed only while it is shown, so its rotation and its onFinished
        // timer restart each time it appears.
        SuccessIconContent(
            iconStyle = iconStyle,
            onFinished = onFinished,
        ).run { renderSuccessIcon() }
    }
}
