/*
 * Walks an intellij-markdown syntax tree depth first and builds a Compose AnnotatedString from it.
 * The node's type picks a branch: most branches push a style and recurse into chosen children,
 * while leaf and unmatched nodes append their source text, read from text by offset, with
 * backslash escapes removed. Each style push is matched by a pop in a finally block, so a child
 * that throws does not leave that style open. Links also push a URL annotation and pass the range
 * of their rendered text to onlinkFound.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Appends the styled text of [node] to [annotatedString], reporting each rendered link range via [onlinkFound].
 */
@OptIn(ExperimentalTextApi::class)
fun appendMarkdownNode(
    annotatedString: AnnotatedString.Builder,
    text: String,
    styles: MarkdownStyle, node: ASTNode, depth: Int, onlinkFound: (IntRange, String) -> Unit
): AnnotatedString.Builder {
    // Returns the punctuation character captured after the backslash, so a match of `\*` gives
    // `*`.
    fun unescapeGroup(matchResult: MatchResult) = matchResult.groups[1]?.value ?: ""

    when (node.type) {
        // Container nodes add no text of their own, so only their children are rendered, in order.
        MarkdownElementTypes.MARKDOWN_FILE, MarkdownElementTypes.PARAGRAPH, MarkdownTokenTypes.SETEXT_CONTENT -> node.children.forEach {
            appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound)
        }

        MarkdownElementTypes.ATX_1,
        MarkdownElementTypes.ATX_2,
        MarkdownElementTypes.ATX_3,
        MarkdownElementTypes.ATX_4,
        MarkdownElementTypes.ATX_5,
        MarkdownElementTypes.ATX_6,
        MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.SETEXT_2 -> {
            // SETEXT_1 (underlined with =) and SETEXT_2 (underlined with -) share styles with #
            // and ##.
            val headerStyle = when (node.type) {
                MarkdownElementTypes.SETEXT_1,
                MarkdownElementTypes.ATX_1 -> styles.heading1
                MarkdownElementTypes.SETEXT_2,
                MarkdownElementTypes.ATX_2 -> styles.heading2
                MarkdownElementTypes.ATX_3 -> styles.heading3
                MarkdownElementTypes.ATX_4 -> styles.heading4
                MarkdownElementTypes.ATX_5 -> styles.heading5
                MarkdownElementTypes.ATX_6 -> styles.heading6
                else -> styles.heading1
            }
            // Only size, weight and family come from the heading TextStyle. Its color, line height
            // and other settings are not applied.
            val spanStyle = SpanStyle(
                fontSize = headerStyle.fontSize,
                fontWeight = headerStyle.fontWeight,
                fontFamily = headerStyle.fontFamily
            )

            // pushStyle returns a stack index, and pop(style) closes this span together with any
            // span opened after it.
            val style =
                annotatedString.pushStyle(spanStyle)
            try {
                // ATX headers skip the node's first child. An ATX header node with no children
                // throws here, because subList(1, 0) is invalid. Setext headers keep only their
                // content, so the underline is not printed.
                val headerChildren = if (node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2) {
                    node.children.filter { it.type == MarkdownTokenTypes.SETEXT_CONTENT }
                } else {
                    node.children.subList(1, node.children.size)
                }
                headerChildren.forEach {
                    appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound)
                }
            } finally {
                annotatedString.pop(style)
            }
        }

        MarkdownElementTypes.STRONG -> {
            // When no bold style is given, plain bold weight is used. rememberMarkdownStyles
            // always passes null, so its styles take this path.
            val style = if (styles.boldStyle != null) {
                val textStyle = requireNotNull(styles.boldStyle)
                SpanStyle(
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontFamily = textStyle.fontFamily
                )
            } else {
                SpanStyle(fontWeight = FontWeight.Bold)
            }

            val boldStyle = annotatedString.pushStyle(style)
            try {
                // The first two and last two children are treated as the ** or __ delimiters, so
                // `**hi**` renders as `hi`.
                node.children.drop(2).dropLast(2)
                    .forEach { appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound) }
            } finally {
                annotatedString.pop(boldStyle)
            }
        }

        MarkdownElementTypes.EMPH -> {
            val italicStyle = annotatedString.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
            try {
                // Drops the single delimiter on each side, so `*hi*` renders as `hi` in italics.
                node.children.drop(1).dropLast(1)
                    .forEach { appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound) }
            } finally {
                annotatedString.pop(italicStyle)
            }
        }
        MarkdownElementTypes.UNORDERED_LIST -> {
            // Only LIST_ITEM children are rendered, and `- a` becomes `•\t\ta\n`. Ordered lists do
            // not match this branch and fall through to the raw-text else branch.
            node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach { listItemNode ->
                annotatedString.append("•\t\t")
                listItemNode.children
                    .filter { it.type != MarkdownTokenTypes.LIST_BULLET }
                    .forEach {
                    appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound)
                }
                annotatedString.append("\n")
            }
        }
        MarkdownElementTypes.INLINE_LINK -> {
            // A link with no destination node or no text node appends nothing and returns the
            // builder at once.
            val destination = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION } ?: return annotatedString
            val linkText = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT } ?: return annotatedString
            // The link text is rendered without its enclosing brackets. Links failing this check are
            // dropped, text included.
            if (linkText.children.getOrNull(1) != null && destination.children.size > 2) {
                // The URL is the destination's raw source text, with no unescaping.
                val link = destination.getTextInNode(text).toString()
                // Captured before any link text is appended, so the reported range covers only the
                // visible link text.
                val startIndex = annotatedString.length
                // The URL annotation is pushed before linkStyle, so it sits below linkStyle on the
                // stack and must be popped after it.
                annotatedString.pushUrlAnnotation(UrlAnnotation(link))
                val linkStyle = annotatedString.pushStyle(styles.linkStyle)
                try {
                    linkText.children.drop(1).dropLast(1).forEach {
                        appendMarkdownNode(
                            annotatedString,
                            text,
                            styles,
                            it,
                            depth + 1,
                            onlinkFound
                        )
                    }
                    // The range ends before endIndex, which is one past the last character.
                    // Starting at 10 with 4 characters appended reports 10..13.
                    val endIndex = annotatedString.length
                    onlinkFound(startIndex until endIndex, link)
                } finally {
                    annotatedString.pop(linkStyle)
                }
                // With no index, pop closes the most recent open item. Once linkStyle is popped,
                // that item is the URL annotation.
                annotatedString.pop()
            }
        }

        // Every WHITE_SPACE child is skipped, not only the one after the # marker.
        MarkdownTokenTypes.ATX_CONTENT -> node.children.filter { it.type != MarkdownTokenTypes.WHITE_SPACE }.forEach {
            appendMarkdownNode(annotatedString, text, styles, it, depth + 1, onlinkFound)
        }

        else -> {
            // A backslash before ASCII punctuation is removed, so `\*x\*` becomes `*x*` and `\\`
            // becomes `\`. A backslash before any other character is kept.
            annotatedString.append(
                node.getTextInNode(text).toString()
                    .replace("""\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""".toRegex()) { unescapeGroup(it) }
            )
        }
    }
    // Returns the same builder it was given, so recursive calls and callers can chain on it.
    return annotatedString
}
