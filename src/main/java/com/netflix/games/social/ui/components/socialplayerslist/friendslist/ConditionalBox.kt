/*
 * Optionally narrows a page. When show is true, the page is centered in a full-width box and
 * capped at width_narrowed_content. Otherwise it is emitted with no wrapper.
 */
package com.netflix.games.social.ui.components.socialplayerslist.friendslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

@Composable
fun ConditionalBox(show: Boolean, page: @Composable () -> Unit) {
    if (show) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Alignment.Center puts the capped page in the middle of the full-width outer box, so
            // leftover width is split evenly on both sides.
            Box(
                modifier = Modifier
                    .widthIn(max = width_narrowed_content)
                    .align(Alignment.Center)
            ) {
                page()
            }
        }
    } else {
        page()
    }
}
