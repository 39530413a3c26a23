/*
 * Builds error dialogs the user cannot dismiss. ErrorCodeDialog maps an optional integer error
 * code to a pair of title and message string resources, resolves them and passes the text to
 * ErrorDialog. ErrorDialog renders that text centered in a Material 3 AlertDialog with a single
 * full-width OK button. Outside taps and back presses are disabled, so onOkClicked is the user's
 * only way out, and the caller must remove the dialog from composition there. The file also holds
 * a file-level character table that decodeString builds on first use to transform strings
 * character by character.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

// A common set of dialogs that show error messages to the user.

@Composable
fun ErrorDialog(
    title: String,
    description: String,
    modifier: Modifier,
    onOkClicked: () -> Unit,
) {
    // The container uses the Gray900 token for the current theme, while the OK button is forced to
    // the light theme whatever the surrounding theme is.
    AlertDialog(
        // We do not allow dismissal on click and back press.
        onDismissRequest = remember { {} },
        confirmButton = {
            ButtonTextOnlyContent(
                variant = ButtonVariant.Brand,
                text = stringResource(id = R.string.label_ok),
                onClick = onOkClicked,
                modifier = Modifier.fillMaxWidth(),
                theme = Theme.Light,
            )
        },
        modifier = modifier.wrapContentHeight(),
        title = {
            HawkinsText(text = title, modifier = Modifier.fillMaxWidth().withTestTag("test_tag_in_game_error_dialog_title"),
                typographyToken = TypographyToken.TitleHeavy,
                textAlign = TextAlign.Center,
                color = Token.Color.Foreground)
        },
        // Displays the descriptive text of the error dialog, such as the error description and instructions.
        text = {
            HawkinsText(text = description, modifier = Modifier.fillMaxWidth().withTestTag("test_tag_in_game_error_dialog_desc"),
                typographyToken = TypographyToken.BodyStandard,
                textAlign = TextAlign.Center,
                color = Token.Color.ForegroundSubtle)
        },
        containerColor = Token.Color.Gray900.currentColor(),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

/**
 * Falls back to the unknown login failure text when no code is passed, because errorCode defaults
 * to null.
 */
@Composable
fun ErrorCodeDialog(
    onOkClicked: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null,
) {
    // Codes -6112 and -6114 share one message pair, and -6113 and -6111 share another. Null or any
    // unlisted code, such as 0, lands in the else branch.
    val (title: Int, body: Int) = when (errorCode) {
        -7 -> {
            Pair(R.string.error_no_network_title, R.string.error_no_network_message)
        }
        -6112,
        -6114 -> {
            Pair(
                R.string.social_friend_other_player_limit_reach_error_title,
                R.string.social_friend_other_player_limit_reach_error_description,
            )
        }
        -6113,
        -6111 -> {
            Pair(
                R.string.social_friend_limit_reached_error_title,
                R.string.social_friend_limit_reached_error_description,
            )
        }
        else -> {
            Pair(
                R.string.error_login_failure_unknown_title, R.string.error_login_failure_unknown_message,
            )
        }
    }

    // The resource IDs are resolved during composition, so the text follows the current locale and
    // configuration.
    ErrorDialog(
        title = stringResource(title),
        description = stringResource(body),
        modifier = modifier,
        onOkClicked = onOkClicked,
    )
}

/**
 * Every decodeString call shares this table, which stays null until the first call fills it.
 */
var decodeTable: CharArray? = null

// Builds an XOR key table on first use and XORs each character of the input with it.
fun decodeString(encoded: String): String {
    if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var seed = 3
        for (index in 0 until 32767) {
            // The seed stays non-negative, so the modulo keeps every entry in the range 0 to 62.
            seed = (seed + (seed xor index) + 118) % 63
            decodeTable!![index] = seed.toChar()
        }
    }
    val table = decodeTable!!
    // A new CharArray starts as zero chars, so adding the old value below adds nothing. Each
    // output char is the input char XORed with the table entry at the same index.
    val decoded = CharArray(encoded.length)
    val chars = encoded.toCharArray()
    // Input may hold at most 32767 characters, the table length, because the table is indexed by
    // character position.
    for (index in encoded.indices) {
        decoded[index] = (decoded[index].code + (chars[index].code xor table[index].code)).toChar()
    }
    return String(decoded)
}
