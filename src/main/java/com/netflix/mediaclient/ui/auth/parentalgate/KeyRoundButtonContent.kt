/*
 * Draws one round number-pad key as a Material 3 Button holding a single text label. All inputs
 * are fixed at construction and read when invoke runs inside composition. invoke sizes the
 * caller's modifier and exposes the accessibility description through the companion helper. It
 * then picks an optional 1 dp border from the variant and enabled state and hands everything to
 * Button with zero padding and no elevation.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

/**
 * Colors supplies the button's fill and content colors, while the border color is chosen
 * separately in invoke from buttonType and enabled.
 */
internal class KeyRoundButtonContent(
    private val modifier: Modifier,
    private val size: Dp,
    private val contentDescription: String,
    private val buttonType: ButtonVariant,
    private val enabled: Boolean,
    private val theme: Theme,
    private val onClick: () -> Unit,
    private val colors: ButtonColors,
    private val label: String,
    private val textToken: TypographyToken
) {

    @Composable
    operator fun invoke() {
        // Equal width and height from size make CircleShape draw a true circle instead of a pill.
        val sizeModifier: Modifier = this.modifier.size(this.size)
        // Puts contentDescription into the semantics of the whole button, so accessibility
        // services read it for the key.
        val sizeModifier2: Modifier = sizeModifier.semantics {
            applyContentDescription(this@KeyRoundButtonContent.contentDescription, this)
        }
        // Empty padding replaces Button's default content padding, so the label keeps the full key
        // area instead of being squeezed inside a small circle.
        val mutablePaddingValues: PaddingValues = PaddingValues()
        val circleShape: RoundedCornerShape = CircleShape
        // Pairing variant with enabled state lets one equality test select the border; for
        // example, (Brand, false) picks the disabled brand border color.
        val pair: Pair<ButtonVariant, Boolean> = buttonType to this.enabled
        var borderStroke: BorderStroke? = null
        // Only Supplemental and Brand get a border. Any other variant leaves borderStroke null,
        // and Button then draws no border.
        if (pair == (ButtonVariant.Supplemental to true)) {

            borderStroke = BorderStroke(
                1.dp,
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconBorderSupplemental,
                    this.theme
                )
            )
        } else if (pair == (ButtonVariant.Supplemental to false)) {

            borderStroke = BorderStroke(
                1.dp,
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconBorderSupplementalDisabled,
                    this.theme
                )
            )
        } else if (pair == (ButtonVariant.Brand to true)) {

            borderStroke = BorderStroke(
                1.dp,
                ComposeColors.toComposeColor(Token.Color.ButtonIconBorderBrand, this.theme)
            )
        } else if (pair == (ButtonVariant.Brand to false)) {

            borderStroke = BorderStroke(
                1.dp,
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconBorderBrandDisabled,
                    this.theme
                )
            )
        }
        // elevation = null removes the shadow, so the key is drawn only with its fill color and
        // optional border.
        Button(
            onClick = this.onClick,
            modifier = sizeModifier2,
            enabled = this.enabled,
            shape = circleShape,
            colors = this.colors,
            elevation = null,
            border = borderStroke,
            contentPadding = mutablePaddingValues,
            content = {
                HawkinsText.StringTextWithTokens(
                    label,
                    typographyToken = textToken
                )
            }
        )
    }

    companion object {
        /**
         * Assigns the description on the given semantics receiver; it is called from the semantics
         * block in invoke.
         */
        private fun applyContentDescription(
            str: String,
            semanticsPropertyReceiver: SemanticsPropertyReceiver
        ) {
            semanticsPropertyReceiver.contentDescription = str
        }
    }
}
