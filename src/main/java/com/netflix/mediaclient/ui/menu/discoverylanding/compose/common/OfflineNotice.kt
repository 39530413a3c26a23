package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R

/** The notice a discovery page shows in place of its rows while the device is offline. */
@Composable
fun OfflineNoticePortrait(modifier: Modifier = Modifier) {
    DiscoveryNotice(modifier.padding(horizontal = 24.dp, vertical = 32.dp).fillMaxWidth(), R.string.discovery_offline_notice_title, R.string.discovery_offline_notice_body)
}

/** [OfflineNoticePortrait] laid out for a landscape screen. */
@Composable
fun OfflineNoticeLandscape(modifier: Modifier = Modifier) {
    DiscoveryNotice(modifier.padding(horizontal = 48.dp).fillMaxWidth(), R.string.discovery_offline_notice_title, R.string.discovery_offline_notice_body)
}
