/*
 * Holds string decoding and web helpers. decode turns stored strings into text using a key table
 * built on first use. buildUrl appends query parameters chosen by its arguments and a bitmask.
 * applySecureSettings sets fixed WebSettings flags. Every parameter name and fixed value in
 * buildUrl comes from decode, so the first decode call, from here or from the other util classes,
 * builds decodeTable.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.mediaclient.service.logging.CrashReporter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * WebUtils - a collection of util methods for web content.
 */
object WebUtils {

    /**
     * Key table for [decode], built on first use.
     */
    @JvmField
    var decodeTable: CharArray? = null

    /**
     * Builds url with request parameters only when non null.
     * Each set bit of [defaultsMask] resets the matching argument to its default;
     * bit 0x10 turns on the first query parameter.
     */
    @JvmStatic
    fun buildUrl(
        url: String,
        bookmark: String?,
        deviceCategory: String?,
        isPostPlay: Boolean,
        auxiliaryMedia: String?,
        trackId: String?,
        defaultsMask: Int
    ): String {
        @Suppress("NAME_SHADOWING")
        var bookmark = bookmark
        @Suppress("NAME_SHADOWING")
        var deviceCategory = deviceCategory
        @Suppress("NAME_SHADOWING")
        var isPostPlay = isPostPlay
        @Suppress("NAME_SHADOWING")
        var auxiliaryMedia = auxiliaryMedia
        @Suppress("NAME_SHADOWING")
        var trackId = trackId
        var fastBrowse = false
        // Bit 0x01 is never tested. For example, a defaultsMask of 0x12 clears bookmark and turns
        // on the first parameter, and a mask of 0 keeps every argument.
        if ((defaultsMask and 0x02) != 0) {
            bookmark = null
        }
        if ((defaultsMask and 0x04) != 0) {
            deviceCategory = null
        }
        if ((defaultsMask and 0x08) != 0) {
            isPostPlay = false
        }
        if ((defaultsMask and 0x10) != 0) {
            fastBrowse = true
        }
        if ((defaultsMask and 0x20) != 0) {
            auxiliaryMedia = null
        }
        if ((defaultsMask and 0x40) != 0) {
            trackId = null
        }
        // buildUpon keeps the query already in url, and each appended parameter is added after it.
        val builder = Uri.parse(url).buildUpon()
        try {
            if (fastBrowse) {
                builder.appendQueryParameter(decode(""), decode(""))
            }
            if (isPostPlay) {
                builder.appendQueryParameter(decode(""), decode(""))
            }
            if (bookmark != null) {
                // The bookmark is URL-decoded first because appendQueryParameter encodes it again.
                // The charset name also comes from decode; an unsupported charset throws
                // UnsupportedEncodingException, which is caught below.
                builder.appendQueryParameter(decode(""), URLDecoder.decode(bookmark, decode("")))
            }
            if (deviceCategory != null) {
                builder.appendQueryParameter(decode(""), deviceCategory)
            }
            if (auxiliaryMedia != null) {
                builder.appendQueryParameter(decode(""), auxiliaryMedia)
            }
            if (trackId != null) {
                builder.appendQueryParameter(decode(""), trackId)
            }
            // This parameter is appended on every call unless an earlier step threw. After a
            // throw, the parameters added so far are still in the returned URL.
            builder.appendQueryParameter(decode(""), decode(""))
        } catch (e: UnsupportedEncodingException) {
            CrashReporter.logException(Throwable(decode(""), e))
        }
        return builder.build().toString()
    }

    /**
     * Decodes a string by XOR-ing each char with the matching entry of [decodeTable].
     */
    @JvmStatic
    fun decode(input: String): String {
        // The table is built once and shared through the public decodeTable field. Each entry is a
        // running value derived from the previous entry and the index, then reduced modulo 63, so
        // every entry lies from 0 to 62.
        if (decodeTable == null)
        {   decodeTable = CharArray(32767)

            var n = 3
            for (i in 0 until 32767) {
                n = n + (n xor i) + 13
                n %= 63
                decodeTable!![i] = n.toChar()
            }
        }

        var chars = CharArray(input.length)
        val inputCharArray = input.toCharArray()

        // Output char i is input char i XORed with table entry i. Since chars starts zeroed,
        // adding to it changes nothing. Positions index the 32767-entry table.
        for (i in 0 until input.length)
        {   val sub = decodeTable!![i]
            chars[i] = (chars[i].code + (inputCharArray[i].code xor sub.code)).toChar()
        }
        return String(chars)
    }

    /**
     * Apply secure settings to the web view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun applySecureSettings(webSettings: WebSettings) {
        // JavaScript is turned on. Zoom, file and content access, universal access from file URLs,
        // script-opened and multiple windows, and saved form data and passwords are all turned
        // off.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.allowFileAccess = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowContentAccess = false
        webSettings.saveFormData = false
        webSettings.savePassword = false
    }

}
