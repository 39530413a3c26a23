/*
 * Renders an optional line that lists modes. Modes places vertical space above and below one text
 * row, and fills a localized template by putting the joined list under one key. ModesPreview
 * renders it with two sample values on contrasting backgrounds. The key and the sample values are
 * file-level variables set through decodeString, and initStrings can reassign them.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.SpacerComponents
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.util.i18n.I18nFormatter
import com.netflix.nfgsdk.R

@Composable
fun Modes(
    modes: List<String>?,
    modifier: Modifier = Modifier,

    ) {
    // A null list renders nothing, not even the spacers; an empty list still renders both spacers
    // and the template, with an empty string from the join.
    if (modes != null) {
        SpacerComponents.VerticalSpacer(8, Modifier)

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start
        ) {

            val modesStringBuilder = I18nFormatter
                .from(stringResource(R.string.modes))
            // The entry under tokenKey gets the modes joined with the localized separator, so A
            // and B become A, then the separator, then B; format() then builds the text shown
            // below.
            modesStringBuilder.values.put(
                tokenKey, modes.joinToString(
                    separator = stringResource(R.string.gdp_multiple_values_separator)
                ))

            HawkinsText.TextWithColor(
                text = modesStringBuilder.format(),
                color = ComposeColors.currentColor(Token.Color.ForegroundSubtle),
                modifier = Modifier
                    .fillMaxWidth(),
                typographyToken = TypographyToken.Legal
            )
        }

        Spacer(modifier = Modifier.size(8.dp))
    }
}

@Composable
fun ModesPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        Modes(
            modes = listOf(firstValue, secondValue),
            modifier = Modifier.background(Color.Black)
        )
    }
}

// Decodes the obfuscated string constants of this file.
private fun initStrings(ebPatch: Boolean) {
    // Passing true makes the call first run itself once with false, so the three assignments
    // happen twice; passing false runs them once.
    if (ebPatch) {
        initStrings(false)
    }
    tokenKey = decodeString("")
    secondValue = decodeString("")
    firstValue = decodeString("")
}

/**
 * Modes reads this as the template key; it is set when the file loads and initStrings can reassign
 * it.
 */
private var tokenKey: String =
    decodeString("")
private var secondValue: String =
    decodeString("")
private var firstValue: String =
    decodeString("")
