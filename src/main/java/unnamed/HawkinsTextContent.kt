package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.component.text.TextWithColor
import com.netflix.hawkins.consumer.tokens.TypographyToken

/**
 * A basic Hawkins text content that renders the [String] [text] along with the text style
 * attributes, given the layout callback to use.
 */
internal fun HawkinsTextContent(
    text: String,
    color: Color,
    textStyleToken: TypographyToken,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    fontSize: TextUnit,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    minLines: Int,
): @Composable ((TextLayoutResult) -> Unit) -> Unit = { localOnTextLayout ->
    TextWithColor(
        string = text,
        color = color,
        modifier = Modifier,
        typography = textStyleToken,
        letterSpacing = letterSpacing,
        decoration = textDecoration,
        align = textAlign,
        fontSize = fontSize,
        maxLines = maxLines,
        softWrap = softWrap,
        overflow = overflow,
        minLines = minLines,
        onTextLayout = localOnTextLayout,
    )
}
