package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.netflix.nfgsdk.R
import java.util.Locale

private val netflixSans: FontFamily = FontFamily.SansSerif

/**
 * The Hawkins default family; the brand font is not served, so the platform sans-serif stands in.
 */
val FontFamily.Companion.NetflixSans: FontFamily get() = netflixSans

/**
 * The FontFamily that matches the given locale
 */
fun fontFamilyFor(locale: Locale) = when (locale.language) {
    // Thai and Arabic have no separate medium font, so Medium and Bold both use the bold file.
    Locale("th").language -> FontFamily(
        Font(R.font.graphik_th_medium_ttf, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.graphik_th_bold_ttf, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.graphik_th_bold_ttf, FontWeight.Bold, FontStyle.Normal),
    )
    Locale("ar").language -> FontFamily(
        Font(R.font.kufi_regular_ttf, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.kufi_bold_ttf, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.kufi_bold_ttf, FontWeight.Bold, FontStyle.Normal),
    )
    else -> FontFamily.NetflixSans
}

/**
 * Falls back to the JVM default locale when resources or configuration are unavailable.
 */
fun currentLocale(context: Context): Locale =
    context.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()

fun localizedAnnotatedString(
    text: String,
    context: Context,
): AnnotatedString {
    val currentLocale = currentLocale(context)
    val localizedFont = fontFamilyFor(currentLocale)

    if (localizedFont == FontFamily.NetflixSans) {
        // We can assume that NetflixSans will have numerals rendered correctly.
        return AnnotatedString(text)
    }

    val builder = AnnotatedString.Builder()

    // Digit runs keep NetflixSans, everything else uses the localized font.
    digitSplitPattern.findAll(text).forEach {
        // Group 1 matches digits; each match is one maximal digit or non-digit run, so every
        // character is appended exactly once.
        val font = if (it.groups[1] != null) FontFamily.NetflixSans else localizedFont
        builder.withStyle(SpanStyle(fontFamily = font)) {
            append(it.value)
        }
    }

    return builder.toAnnotatedString()
}

internal val digitSplitPattern = """([0-9]+)|([^0-9]+)""".toRegex()
