/*
 * Compose text composables that render plain strings, annotated strings and Markdown with
 * design-token colours and typography. Every path ends in a material3 Text whose style is the
 * typography token's style with font padding turned off. Plain strings go through TextWithColor,
 * which shows the localized string unless a test-runner semantics action has stored an override.
 * Markdown is parsed with the CommonMark flavour into an AnnotatedString, and the link ranges
 * collected while building it are hit-tested against the last text layout on tap. HawkinsText can
 * also shrink its font step by step until the text fits.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import com.netflix.hawkins.consumer.component.extensions.MarkdownStyle
import com.netflix.hawkins.consumer.component.extensions.appendMarkdownNode
import com.netflix.hawkins.consumer.component.extensions.rememberMarkdownStyles
import com.netflix.hawkins.consumer.component.textlink.TextLinkStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.NetflixSans
import com.netflix.hawkins.consumer.tokens.compose.currentLocale
import com.netflix.hawkins.consumer.tokens.compose.digitSplitPattern
import com.netflix.hawkins.consumer.tokens.compose.fontFamilyFor
import com.netflix.hawkins.consumer.tokens.compose.localizedAnnotatedString
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Default typography for text composables; it is read only when no provider of
 * LocalHawkinsTextTokens is above in the composition.
 */
internal fun defaultTextTokens(): TypographyToken = TypographyToken.BodyStandard

/**
 * Composition local for [TypographyToken] defaults applied to Hawkins text composables.
 * Defaults to [TypographyToken.BodyStandard]; override via `CompositionLocalProvider(LocalHawkinsTextTokens provides ...)`
 * to change the default typography scope-wide.
 */
val LocalHawkinsTextTokens: ProvidableCompositionLocal<TypographyToken> =
    compositionLocalOf { defaultTextTokens() }

/**
 * Resolves the colour token against the given theme into a Compose Color, then hands everything to
 * TextWithColor. That means the string gets its localized form and the test-runner override hook,
 * and fontSize can replace the typography token's size.
 */
@Composable
fun StringText(
    string: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typography: TypographyToken = LocalHawkinsTextTokens.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    val resolvedColor = color.toComposeColor(theme)

    TextWithColor(
        string = string,
        color = resolvedColor,
        modifier = modifier,
        typography = typography,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Renders an AnnotatedString with a resolved colour token and typography. When the locale picks a
 * font family other than the base one, the text is rebuilt so each pattern match carries its own
 * font. There is no fontSize parameter, so the size always comes from the typography token.
 */
@Composable
fun AnnotatedStringText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typography: TypographyToken = LocalHawkinsTextTokens.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Locale of the current Android context picks the font family, so a configuration change that
    // alters the locale changes the font on the next composition.
    val context = LocalContext.current
    val locale = currentLocale(context)
    val localizedFont = fontFamilyFor(locale)

    // Rebuild the text from the pattern matches, giving each match the localized font
    // unless its first group matched.
    val displayText = if (localizedFont != FontFamily.NetflixSans) {
        buildAnnotatedString {
            // AnnotatedString is a CharSequence, so the pattern runs over its plain characters,
            // and only matched characters are appended to the rebuilt text.
            digitSplitPattern.findAll(text).forEach { match ->
                val isCurrencyMatch = match.groups[1] != null
                val fontFamily = if (isCurrencyMatch) FontFamily.NetflixSans else localizedFont
                withStyle(SpanStyle(fontFamily = fontFamily)) {
                    // IntRange is inclusive while TextRange's end is exclusive, hence the +1: a
                    // match over 3..5 becomes TextRange(3, 6), three characters. subSequence keeps
                    // any spans already on those characters, and the new font span is layered over
                    // them.
                    append(text.subSequence(TextRange(match.range.first, match.range.last + 1)))
                }
            }
        }
    } else {
        // With the base font family the input is shown unchanged and the pattern is not run at
        // all.
        text
    }

    Text(
        text = displayText,
        modifier = modifier,
        color = color.toComposeColor(theme),
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = typography.toTextStyle().merge(
            TextStyle(
                // Disable font padding
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        ),
    )
}

/**
 * Parses the Markdown with the CommonMark flavour and builds an AnnotatedString with
 * appendMarkdownNode using markdownStyle. While building, it records each link's character range
 * and target, then renders the result through AnnotatedStringText. Links only respond to taps when
 * onLinkClick is given. A tap is turned into a character offset using the most recent layout and
 * matched against the recorded ranges.
 */
@Composable
fun MarkdownText(
    markdown: String,
    onLinkClick: ((link: String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typography: TypographyToken = LocalHawkinsTextTokens.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkStyle: TextLinkStyle = TextLinkStyle.Secondary,
    markdownStyle: MarkdownStyle = rememberMarkdownStyles(theme, linkStyle)
) {
    // Holds the latest layout, written from the onTextLayout wrapper below and read by the tap
    // handler. Before the first layout it is null, and taps are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Remembered so the pointerInput lambda, which is not restarted on recomposition, keeps
    // reading the same list that each composition refills.
    val links = remember { mutableListOf<Pair<IntRange, String>>() }

    // Resolves a tap to the link whose range contains the tapped character.
    val linkModifier = if (onLinkClick != null) {
        // Keyed on onLinkClick, so the gesture detector restarts only when the callback changes.
        // The links and layout are read at tap time, so they are always current.
        Modifier.pointerInput(onLinkClick) {
            detectTapGestures { offset ->
                val layout = layoutResult.value ?: return@detectTapGestures
                // Converts the tap position in pixels into the index of the nearest character in
                // the laid-out text.
                val position = layout.getOffsetForPosition(offset)
                // The first recorded range that contains the offset wins. A tap outside every link
                // does nothing.
                links.firstOrNull { (range, _) -> position in range }?.let { (_, link) -> onLinkClick(link) }
            }
        }
    } else Modifier

    // The parser and tree are rebuilt on every composition, because nothing here is remembered.
    val flavour = CommonMarkFlavourDescriptor()
    val parser = MarkdownParser(flavour)
    val tree = parser.buildMarkdownTreeFromString(markdown)
    // Emptied before appendMarkdownNode refills it, so ranges from earlier Markdown do not linger
    // and match taps on the new text.
    links.clear()

    // The builder starts empty, so link ranges reported through the callback are offsets into
    // renderedText.
    val renderedText =
        appendMarkdownNode(
            annotatedString = AnnotatedString.Builder(),
            text = markdown,
            styles = markdownStyle,
            node = tree,
            depth = 0
        ) { range, link ->
            links.add(range to link)
        }.toAnnotatedString()

    // The link modifier is chained after the caller's modifier. The layout wrapper stores the
    // result before forwarding it, so the tap handler sees the same layout the caller gets.
    AnnotatedStringText(
        modifier = modifier.then(linkModifier),
        text = renderedText,
        color = color,
        theme = theme,
        typography = typography,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = { result ->
            layoutResult.value = result
            onTextLayout(result)
        }
    )
}

/**
 * Null until the first semantics block runs, then it holds whether the test-runner class could be
 * loaded, for the rest of the process.
 */
private var testRunnerDetected: Boolean? = null

/**
 * When semantics merge, the parent's label and action are kept if the parent has them; otherwise
 * the child's are used.
 */
private val SetHawkinsTextKey = SemanticsPropertyKey<AccessibilityAction<(AnnotatedString) -> Boolean>>(
    name = "SetHawkinsText",
    mergePolicy = { parentValue, childValue ->
        AccessibilityAction(parentValue?.label ?: childValue.label, parentValue?.action ?: childValue.action)
    }
)

/**
 * Text in an already resolved Color. It normally shows localizedAnnotatedString of the string, but
 * exposes a custom accessibility action when the test-runner class is loadable. A specified
 * fontSize replaces the token's size, and an unspecified one leaves it alone in the merge.
 */
@Composable
fun TextWithColor(
    string: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: TypographyToken = LocalHawkinsTextTokens.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Remembered per call site and not keyed on string. Once an override is set, it stays shown
    // even if a new string is passed, until the composable leaves the composition.
    val overrideText = remember { mutableStateOf<AnnotatedString?>(null) }

    // Text set through the test-runner semantics action wins over the localized text.
    val displayText = overrideText.value
        ?: localizedAnnotatedString(string, LocalContext.current)

    Text(
        text = displayText,
        modifier = modifier.semantics {
            // The test-runner lookup is done once and cached.
            val detected = testRunnerDetected ?: run {
                // Class.forName succeeding means the class is present. Any Throwable, not only
                // ClassNotFoundException, counts as absent.
                val found = try {
                    Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
                    true
                } catch (e: Throwable) {
                    false
                }
                // Caching the answer means the reflective lookup runs at most once per process,
                // not on every semantics pass.
                testRunnerDetected = found
                found
            }
            if (detected) {
                // The action stores the AnnotatedString it receives, which triggers recomposition
                // with that text, and returns true to report the action as handled.
                this[SetHawkinsTextKey] = AccessibilityAction(label = "SetHawkinsText") {
                    overrideText.value = it
                    true
                }
            }
        },
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = typography.toTextStyle().merge(
            TextStyle(
                // A given font size overrides the one of the typography token.
                fontSize = fontSize,
                // Disable font padding
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )),
    )
}

/**
 * Chooses a renderer by the runtime type of the TextContent. FormattedMarkdown content is drawn by
 * MarkdownText with its markdown and the link callback passed through.
 */
@Composable
fun StringResourceText(
    string: TextContent,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typography: TypographyToken = LocalHawkinsTextTokens.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: ((link: String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    when (val content = string) {
        is FormattedMarkdown ->
            MarkdownText(
                markdown = content.markdown,
                onLinkClick = onLinkClick,
                modifier = modifier,
                color = color,
                theme = theme,
                typography = typography,
                letterSpacing = letterSpacing,
                decoration = decoration,
                align = align,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
            )
    }
}

/**
 * Text in a colour token and a typography token of the current theme.
 */
@Composable
fun StringTextWithTokens(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typographyToken: TypographyToken = LocalHawkinsTextTokens.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Forwards to StringText. letterSpacing, decoration and lineHeight stay at StringText's
    // defaults because this function does not take them.
    StringText(
        string = text,
        modifier = modifier,
        color = color,
        theme = theme,
        typography = typographyToken,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        fontSize = fontSize,
    )
}

/**
 * The plain Hawkins text: [StringTextWithTokens] under the component's name.
 */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    typographyToken: TypographyToken = LocalHawkinsTextTokens.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    fontSize: TextUnit = TextUnit.Unspecified,
    fontAutoSize: Boolean = false,
) {
    // Positional arguments must follow StringTextWithTokens' parameter order exactly; the two
    // functions list the same parameters in the same order.
    if (!fontAutoSize) {
        StringTextWithTokens(text, modifier, color, theme, typographyToken, textAlign, overflow, softWrap, minLines, maxLines, onTextLayout, fontSize)
        return
    }
    // Auto size: the text shrinks in steps of a tenth (down to half) while it overflows its lines.
    val baseSize = if (fontSize.isSpecified) fontSize else typographyToken.toTextStyle().fontSize
    // Keyed on text and baseSize, so new text or a new base size starts again at full size.
    var scale by remember(text, baseSize) { mutableFloatStateOf(1f) }
    // Each layout that overflows lowers the scale and recomposes with a smaller size; for example,
    // a 20.sp base overflowing once is laid out again at 18.sp. The caller's onTextLayout is
    // skipped for these overflowing layouts. It is called only once a layout fits, the scale
    // reaches the floor, or no base size is known.
    StringTextWithTokens(
        text, modifier, color, theme, typographyToken, textAlign, overflow, softWrap, minLines, maxLines,
        onTextLayout = {
            if (it.hasVisualOverflow && scale > 0.5f && baseSize.isSpecified) scale -= 0.1f else onTextLayout(it)
        },
        fontSize = if (baseSize.isSpecified) baseSize * scale else fontSize,
    )
}

/**
 * The Hawkins text composables, as called through the component's name.
 */
object HawkinsText {
    /**
     * Delegates to the top-level function through its fully qualified name. An unqualified call
     * inside this object would resolve to this same member and call itself.
     */
    @Composable
    fun StringTextWithTokens(
        text: String,
        modifier: Modifier = Modifier,
        color: Token.Color = Token.Color.Foreground,
        theme: Theme = LocalTheme.current,
        typographyToken: TypographyToken = LocalHawkinsTextTokens.current,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        minLines: Int = 1,
        maxLines: Int = Int.MAX_VALUE,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        fontSize: TextUnit = TextUnit.Unspecified,
    ) = com.netflix.hawkins.consumer.component.text.StringTextWithTokens(
        text, modifier, color, theme, typographyToken, textAlign, overflow, softWrap, minLines, maxLines, onTextLayout, fontSize,
    )

    /**
     * Maps this object's parameter names onto TextWithColor's (text to string, typographyToken to
     * typography, textAlign to align). letterSpacing, decoration and lineHeight stay at their
     * defaults.
     */
    @Composable
    fun TextWithColor(
        text: String,
        color: Color,
        modifier: Modifier = Modifier,
        typographyToken: TypographyToken = LocalHawkinsTextTokens.current,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        minLines: Int = 1,
        maxLines: Int = Int.MAX_VALUE,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        fontSize: TextUnit = TextUnit.Unspecified,
    ) = com.netflix.hawkins.consumer.component.text.TextWithColor(
        string = text,
        color = color,
        modifier = modifier,
        typography = typographyToken,
        align = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        fontSize = fontSize,
    )
}
