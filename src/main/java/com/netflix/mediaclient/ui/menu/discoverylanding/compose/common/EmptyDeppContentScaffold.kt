package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The discovery page when it has no DEPP content to show (offline, or the page failed to load):
 * [topItem] (the current game or the profile gate) at the top, [middleItem] (the notice) centred
 * in the space below it.
 */
@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    topItem: @Composable () -> Unit,
    middleItem: @Composable () -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        topItem()
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            middleItem()
        }
    }
}
