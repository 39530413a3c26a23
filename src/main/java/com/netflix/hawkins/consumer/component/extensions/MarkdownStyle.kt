package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * The styles the markdown renderer gives headings, bold text and links.
 */
interface MarkdownStyle {
    val heading1: TextStyle
    val heading2: TextStyle
    val heading3: TextStyle
    val heading4: TextStyle
    val heading5: TextStyle
    val heading6: TextStyle

    /** Null means plain bold weight. */
    val boldStyle: TextStyle?
    val linkStyle: SpanStyle
}
