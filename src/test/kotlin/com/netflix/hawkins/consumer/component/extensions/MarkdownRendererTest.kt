/*
 * Parses markdown with the CommonMark flavour of the IntelliJ markdown parser, renders the tree
 * through appendMarkdownNode into an AnnotatedString, and checks the resulting text, span styles,
 * URL annotations and the link ranges reported to a callback. The render helper collects the
 * callback calls in order, so tests can compare them with offsets in the plain text.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** Markdown text as HawkinsText renders it: the parser's tree through appendMarkdownNode. */
@OptIn(ExperimentalTextApi::class)
class MarkdownRendererTest {

    /**
     * Heading 1 and heading 2 get distinct weights so tests can tell which heading style a span
     * came from; the other headings stay default.
     */
    private val styles = object : MarkdownStyle {
        override val heading1 = TextStyle(fontWeight = FontWeight.Black)
        override val heading2 = TextStyle(fontWeight = FontWeight.ExtraBold)
        override val heading3 = TextStyle()
        override val heading4 = TextStyle()
        override val heading5 = TextStyle()
        override val heading6 = TextStyle()
        // With boldStyle null, strong text still gets FontWeight.Bold in the emphasis test.
        override val boldStyle: TextStyle? = null
        override val linkStyle = SpanStyle(color = Color.Blue)
    }

    private fun render(markdown: String): Pair<AnnotatedString, List<Pair<IntRange, String>>> {
        val links = mutableListOf<Pair<IntRange, String>>()
        val tree = MarkdownParser(CommonMarkFlavourDescriptor()).buildMarkdownTreeFromString(markdown)
        // The lambda receives each link's range in the rendered text and its destination URL.
        val text = appendMarkdownNode(AnnotatedString.Builder(), markdown, styles, tree, 0) { range, link ->
            links.add(range to link)
        }.toAnnotatedString()
        return text to links
    }

    @Test
    fun linksKeepTheirTextAndReportWhereTheyStand() {
        val (text, links) = render("Read the [terms](https://example.com/terms) now")
        assertEquals("Read the terms now", text.text)
        // The reported range is inclusive: "terms" starts at offset 9, after "Read the ", and ends
        // at 13, while the URL annotation below has an exclusive end of 14.
        assertEquals(listOf(9..13 to "https://example.com/terms"), links)
        val url = text.getUrlAnnotations(0, text.length).single()
        assertEquals("https://example.com/terms", url.item.url)
        assertEquals(9 to 14, url.start to url.end)
        assertEquals(Color.Blue, text.spanStyles.single { it.start == 9 }.item.color)
    }

    @Test
    fun underlinedHeadingsAndLinksKeepAllTheirText() {
        val (heading, _) = render("Big **news**\n===")
        assertEquals("Big news", heading.text)
        assertEquals(FontWeight.Black, heading.spanStyles.first().item.fontWeight)
        val (text, links) = render("See [terms: new](https://example.com/terms)")
        assertEquals("See terms: new", text.text)
        // The colon inside the link text survives: "See " is 4 characters, so "terms: new" spans
        // 4..13.
        assertEquals(listOf(4..13 to "https://example.com/terms"), links)
    }

    @Test
    fun emphasisLosesItsDelimitersAndGetsItsStyle() {
        val (text, _) = render("a **bold** and _soft_ word")
        assertEquals("a bold and soft word", text.text)
        assertEquals(FontWeight.Bold, text.spanStyles.single { text.text.substring(it.start, it.end) == "bold" }.item.fontWeight)
        assertEquals(FontStyle.Italic, text.spanStyles.single { text.text.substring(it.start, it.end) == "soft" }.item.fontStyle)
    }

    @Test
    fun headingsListsAndEscapes() {
        val (heading, _) = render("# Title")
        assertEquals("Title", heading.text)
        assertEquals(FontWeight.Black, heading.spanStyles.single().item.fontWeight)
        // Each list item becomes a bullet, two tabs, its text and a newline.
        assertEquals("•\t\tone\n•\t\ttwo\n", render("- one\n- two").first.text)
        // The backslash escape is dropped and the star stays literal, with no emphasis.
        assertEquals("2 * 3", render("2 \\* 3").first.text)
    }
}
