package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag as composeTestTag

/** Tags a node for tests and exposes the tag as its resource id (for UI automation). */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String): Modifier =
    this.composeTestTag(tag).semantics {
        testTagsAsResourceId = true
    }

/** Same as [withTestTag]. */
fun Modifier.testTag(tag: String): Modifier = withTestTag(tag)

@OptIn(ExperimentalComposeUiApi::class)
object TestTags {
    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)

    /** Same as [withTestTag]. */
    @JvmStatic
    fun withTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}
