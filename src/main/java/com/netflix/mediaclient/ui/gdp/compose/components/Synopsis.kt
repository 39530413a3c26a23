/*
 * Renders a text section made of an optional heading over a body paragraph, plus a preview of it
 * on a contrasting backdrop. The preview reads lateinit top-level strings. Those strings are set
 * by initStrings, which runs when the file's top-level property stringsInitialized is initialized.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.SpacerComponents
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TypographyToken

/**
 * A composable represents a synopsis section.
 */
@Composable
fun Synopsis(
    title: String,
    body: String,
    modifier: Modifier = Modifier
) {
    // Fills the available width and then adds 12dp horizontal padding after the caller's modifier,
    // so a background passed in by the caller also covers the padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A blank title, whether empty or whitespace only, drops both the heading and its 8dp
        // spacer, so the body starts at the top. The body below is always drawn.
        if (title.isNotBlank()) {
            HawkinsText.StringTextWithTokens(
                text = title,
                typographyToken = TypographyToken.BodyStandardHeavy
            )
            SpacerComponents.VerticalSpacer(8, Modifier)
        }
        HawkinsText.StringTextWithTokens(
            text = body,
            typographyToken = TypographyToken.BodySmall
        )
    }
}

@Preview
@Composable
fun SynopsisPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
        verticalArrangement = Arrangement.Top
    ) {
        Synopsis(
            previewTitle,
            previewBody,
            Modifier.background(Color.Black)
        )
    }
}

/**
 * Reading any of these lateinit strings before initStrings has assigned it throws
 * UninitializedPropertyAccessException.
 */
private lateinit var synopsisTitleMessage: String

private lateinit var synopsisBodyMessage: String

private lateinit var updateTitleMessage: String

private lateinit var updateBodyMessage: String

private lateinit var previewTitle: String

private lateinit var previewBody: String

/**
 * This initializer holds Unit and exists only so that evaluating it calls initStrings.
 */
private val stringsInitialized = initStrings(isRecapNeeded = false)

// Initializes the string constants of this file.
private fun initStrings(isRecapNeeded: Boolean) {
    // Passing true first reruns the function with false, so every assignment happens twice. The
    // shown caller passes false, which gives a single pass.
    if (isRecapNeeded) initStrings(isRecapNeeded = false)
    updateTitleMessage = decodeString("")
    synopsisBodyMessage = decodeString("")
    previewTitle = decodeString("")
    synopsisTitleMessage = decodeString("")
    previewBody = decodeString("")
    updateBodyMessage = decodeString("")
}
