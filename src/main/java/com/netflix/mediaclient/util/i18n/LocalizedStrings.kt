/*
 * Wraps I18nFormatter for resource strings. parseText builds a formatter, getFormattedString fills
 * in its arguments and formats it, and flushSafely formats a fixed text on the RxJava computation
 * scheduler. The fixed texts come from file-level values produced by decode.
 */
package com.netflix.mediaclient.util.i18n

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DeviceUtil
import io.reactivex.schedulers.Schedulers

/**
 * Stays null until the first decode call builds the table, which is then reused by every later
 * call.
 */
private var decodeTable: CharArray? = null

private val defaultText = decode("")
private val valueParamName = decode("")
private val logTag = decode("")
private val logMessage = decode("")

// Decodes an obfuscated string with a generated key table.
private fun decode(encoded: String): String {
    var table = decodeTable
    if (table == null) {
        table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
            value = (value + (value xor index) + 116) % 63
            table[index] = value.toChar()
        }
        decodeTable = table
    }
    val decoded = CharArray(encoded.length)
    val source = encoded.toCharArray()
    // Each char is XORed with the table entry at the same index, so the output has the same length
    // as the input. An input longer than the table's 32767 entries would index past its end.
    for (index in encoded.indices) {
        decoded[index] = (source[index].code xor table[index].code).toChar()
    }
    return String(decoded)
}

class LocalizedStrings {

    private fun scheduleFlush() {
        Schedulers.computation().scheduleDirect {
            val formatter = I18nFormatter(defaultText)
            formatter.arguments[valueParamName] = 10
            formatter.format()
        }
    }

    fun flushSafely() {
        // Only scheduling is covered here; an exception thrown later inside the task on a
        // computation thread is not caught.
        val error = runCatching { scheduleFlush() }.exceptionOrNull()
        if (error != null) {
            Log.errorFormat(logTag, logMessage, error)
        }
    }

    fun parseText(text: String): I18nFormatter {
        return runCatching { I18nFormatter(text) }.getOrElse { error ->
            if (!DeviceUtil.tabletFlag) {
                throw error
            }
            I18nFormatter.FALLBACK
        }
    }

    fun getFormattedString(resId: Int, context: Context, vararg pairs: Pair<String, String?>): String {
        val string = context.getString(resId)
        val formatter = parseText(string)
        for (pair in pairs) {
            val (key, value) = pair
            // Pairs with a null value are skipped. A repeated key is overwritten by the later
            // pair.
            if (value != null) {
                formatter.arguments[key] = value
            }
        }
        return formatter.format()
    }
}
