/*
 * Renders PlayerGateUi with a PlayerGateViewModel built from DEFAULT_CONFIG, a new
 * PlayerGateClImpl and null.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable

internal object PlayerGateUiLambda2 {
    val content: @Composable () -> Unit = {
        PlayerGateUi(PlayerGateViewModel(DEFAULT_CONFIG, PlayerGateClImpl(), null))
    }
}
