/*
 * Shows caller content in a Material 3 modal bottom sheet whose dismissal depends on the social
 * action loading states. A back press or tap outside calls the dismiss callback only when no
 * action is in LoadingSocialState; otherwise the sheet is shown again. On API 29 and below, a
 * global layout listener on the activity's root view turns keyboard and system bar insets into
 * bottom padding. That padding is kept in remembered state, so the content column recomposes
 * whenever it changes.
 */
package com.netflix.games.social.ui.components.bottomsheet

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.allIdle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Composable Social bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseModalBottomSheet(
    actionStateMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    onModelBottomSheetDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Held as State so dismissOrHideSheet reads the map as it is when the dismiss request arrives,
    // not as it was when the callback was built.
    val localSocialActionLoadingStates = rememberUpdatedState(actionStateMap)

    // Written by the layout listener and read by the content column, so each change triggers
    // recomposition.
    var imePadding by remember { mutableStateOf(0.dp) }

    // Requires the composition's context to be an Activity, because the cast throws otherwise; a
    // null window or decor view leaves rootView null.
    val rootView = (LocalContext.current as Activity).window?.decorView?.rootView
    // On API 29 and below, pad the content by the part of the keyboard that exceeds the system bars.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        // Keyed on rootView, so the listener is registered again if the root view changes.
        DisposableEffect(rootView) {
            // Runs on every global layout pass, so the padding follows the keyboard as it opens
            // and closes.
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rootWindowInsets: WindowInsetsCompat? = rootView?.let { ViewCompat.getRootWindowInsets(it) }
                // Converts pixels to dp using the system display density; for example, 840 px at
                // density 2.625 gives 320 dp.
                val imeInsetsBottom: Dp? = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())
                    ?.let{ inset -> (inset.bottom / Resources.getSystem().displayMetrics.density).dp }

                val systemBarsInsetsBottom: Dp? = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
                    ?.let{ inset -> (inset.bottom / Resources.getSystem().displayMetrics.density).dp }

                // If either inset is missing, there is no padding. Example: a keyboard of 320 dp
                // over system bars of 48 dp gives 272 dp, and a hidden keyboard with 0 dp gives 0
                // dp.
                imePadding = if(null == imeInsetsBottom || null == systemBarsInsetsBottom) 0.dp else {
                    if(imeInsetsBottom > systemBarsInsetsBottom)  imeInsetsBottom - systemBarsInsetsBottom else 0.dp
                }
            }

            // When rootView is null, nothing is registered, and imePadding stays at 0 dp.
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

            // Removing the listener stops it from writing imePadding after the sheet leaves the
            // composition.
            onDispose {
                rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    // Takes the sheet background from the Gray900 color token of the current theme.
    val containerColor = ComposeColors.currentColor(Token.Color.Gray900)

    ModalBottomSheet(
        // "back" button or tap-outside-dismissRequest
        onDismissRequest = { dismissOrHideSheet(onModelBottomSheetDismiss, coroutineScope, localSocialActionLoadingStates, sheetState) },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null,
    ) {
        // Lifts the content above the keyboard on older APIs; on newer APIs, imePadding stays at 0
        // dp.
        Column(
            modifier = Modifier.padding(bottom = imePadding),
            verticalArrangement = Arrangement.Top,
        ) {
            content()
        }
    }
}

/**
 * Dismiss the given content if [allIdle] holds for the current loading states. Otherwise show the sheet again.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun dismissOrHideSheet(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    loadingStates: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    sheetState: SheetState
) {
    // Example: a null or empty map, or one with no LoadingSocialState values, dismisses. A map
    // holding {A -> LoadingSocialState} launches show() instead, so the sheet stays open while an
    // action is loading.
    if (loadingStates.value.allIdle()) onDismiss()
    else scope.launch { sheetState.show() }
}
