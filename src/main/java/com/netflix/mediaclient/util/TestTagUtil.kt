/*
 * Gives Java callers a static way to apply withTestTag to a Modifier.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

object TestTagUtil {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}
