/*
 * Pairs an advisory icon's display text with its icon id. Its toString is built from a prefix and
 * a separator that the companion fills through decodeStrings on first use.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

data class ContentAdvisoryIcon(
    val text: String?,
    val iconId: String?
) {
    /**
     * A null text or iconId is written as "null", and the result always ends with ')'.
     */
    override fun toString(): String {
        return StringBuilder(prefixIconText).apply {
            append(text)
            append(separatorBeforeIconId)
            append(iconId)
            append(')')
        }.toString()
    }
    companion object {
        private lateinit var separatorBeforeIconId: String
        private lateinit var prefixIconText: String
        init {
            decodeStrings(false)
        }

        @JvmStatic
        fun decodeStrings(forced: Boolean) {
            if (forced) decodeStrings(false)

            this.separatorBeforeIconId = KOCountryContentAdvisoryProvider.decryptString("")
            this.prefixIconText = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
