/*
 * Holds the separators and log tag that ExternalWebClient uses to format console messages; the
 * init block fills them through initStrings when the object is first used, before any read.
 */
package com.netflix.mediaclient.ui.web_view

/**
 * Strings used in [ExternalLinkActivity.ExternalWebClient]
 */
 object ExternalWebClientStrings {

    // console messages
    lateinit var sourceSeparator: String
    lateinit var lineSeparator: String

    // log tags
    lateinit var consoleLogTag: String

    init {
        initStrings(false)
    }

    fun initStrings(reload: Boolean) {
        if (reload) {
            initStrings(false)
        }
        lineSeparator = UriExtensions.decrypt("")
        consoleLogTag = UriExtensions.decrypt("")
        sourceSeparator = UriExtensions.decrypt("")
    }

}
