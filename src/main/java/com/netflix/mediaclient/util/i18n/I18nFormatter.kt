package com.netflix.mediaclient.util.i18n

import android.content.Context
import android.icu.text.MessageFormat

/**
 * Fills a localized template with named values (`{name}`, plural and select forms) by ICU's
 * MessageFormat. A template that doesn't parse throws from the constructor (see
 * LocalizedStrings.parseText).
 */
class I18nFormatter(template: String) {
    private val messageFormat = MessageFormat(template)

    /** The named values to fill in. */
    val arguments: MutableMap<String, Any> = HashMap()

    val values: MutableMap<String, Any>
        get() = arguments

    fun format(): String = messageFormat.format(arguments)

    companion object {
        @JvmField
        val localizedStrings = LocalizedStrings()

        @JvmField
        val formatter = localizedStrings

        /** Formats nothing: what a template that doesn't parse gives in a release build. */
        @JvmStatic
        val FALLBACK: I18nFormatter
            get() = I18nFormatter("")

        @JvmStatic
        fun from(text: String): I18nFormatter = localizedStrings.parseText(text)

        @JvmStatic
        fun format(resId: Int, context: Context, vararg pairs: Pair<String, String?>): String =
            localizedStrings.getFormattedString(resId, context, *pairs)
    }
}
