package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.text.TextWithColor
import com.netflix.hawkins.consumer.tokens.TypographyToken

/**
 * A basic Hawkins text content that renders the [String] [text] along with the text style
 * attributes, given the layout callback to use.
 */
internal fun HawkinsTextContent(
    text: String,
    color: Long,
    textStyleToken: TypographyToken,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    fontSize: Long,
    maxLines: Int,
    softWrap: Boolean,
    overflow: Int,
    minLines: Int,
): @Composable ((TextLayoutResult) -> Unit) -> Unit = { localOnTextLayout ->
    TextWithColor(
        text,
        color,
        Modifier,
        textStyleToken,
        letterSpacing,
        textDecoration,
        textAlign,
        fontSize,
        maxLines,
        softWrap,
        overflow,
        minLines,
        localOnTextLayout,
    )
}
