package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object TestTags {
    @JvmStatic
    fun Modifier.withTestTag(
        tag: String,
    ) : Modifier {
        return this.testTag(tag).semantics {
            testTagsAsResourceId = true
        }
    }
}
