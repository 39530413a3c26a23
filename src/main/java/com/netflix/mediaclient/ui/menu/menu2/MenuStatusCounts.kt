/*
 * Draws an invite-count badge for a menu notification count, with a preview that renders it at two
 * inside HawkinsTheme.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.inviteCountBadge
import com.netflix.tools.hawkins.HawkinsTheme

@Composable
fun MenuStatusCounts(
    notificationCount: Int,
    modifier: Modifier = Modifier,
) {
    // Zero and negative counts emit no composable at all.
    if (notificationCount > 0) {
        inviteCountBadge(
            notificationCount,
            modifier
        )
    }
}

@Composable
fun MenuStatusCountsPreview() {
    HawkinsTheme {
        MenuStatusCounts(notificationCount = 2, modifier = Modifier)
    }
}
