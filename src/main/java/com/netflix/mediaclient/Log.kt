/*
 * Wraps android.util.Log in static methods that Java code can call directly, each returning the
 * platform call's result. Every method that writes a log line checks enabled first and, when it is
 * false, logs nothing and returns 0. The short aliases and the named variants all funnel into one
 * of the level methods (verbose, debug, info, warn, error, errorWithThrowable). The format
 * variants build their text with StringUtils2.format before delegating, so they format even while
 * logging is off.
 */
package com.netflix.mediaclient

import com.netflix.mediaclient.util.StringUtils2

object Log {

    /**
     * The global gate read by every writing method here; setting it to false turns them all into
     * no-ops that return 0.
     */
    @JvmField
    var enabled: Boolean = true

    /** Switches for the callers that ask before building debug, trace or client-logging output. */
    @JvmField
    var debugEnabled: Boolean = true

    @JvmField
    var loggingEnabled: Boolean = true

    @JvmField
    var isLoggable: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun d(tag: String?, msg: String): Int = debug(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String): Int = info(tag, msg)

    @JvmStatic
    fun v(tag: String?, msg: String): Int = verbose(tag, msg)

    /**
     * Logs at verbose level, the same as v and trace.
     */
    @JvmStatic
    fun c(tag: String?, msg: String): Int = verbose(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String, throwable: Throwable? = null): Int =
        if (enabled) android.util.Log.w(tag, msg, throwable) else 0

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String, throwable: Throwable? = null): Int =
        if (enabled) android.util.Log.e(tag, msg, throwable) else 0

    @JvmStatic
    fun df(tag: String?, format: String, vararg args: Any?): Int = debugFormat(tag, format, *args)

    @JvmStatic
    fun ef(tag: String?, format: String, vararg args: Any?): Int = errorFormat(tag, format, *args)

    @JvmStatic
    fun errorMessage(tag: String?, msg: String): Int = error(tag, msg)

    @JvmStatic
    fun trace(tag: String?, msg: String): Int = verbose(tag, msg)

    @JvmStatic
    fun traceFormat(tag: String?, format: String, vararg args: Any?) {
        verboseFormat(tag, format, *args)
    }

    /**
     * Appends value with no separator, and a null value appends "null": msg "count=" with value 3
     * logs "count=3".
     */
    @JvmStatic
    fun debugWithValue(tag: String?, msg: String, value: Any?): Int = debug(tag, msg + value)

    @JvmStatic
    fun debugException(tag: String?, throwable: Throwable, msg: String?): Int =
        if (enabled) android.util.Log.d(tag, msg, throwable) else 0

    @JvmStatic
    fun exception(tag: String?, throwable: Throwable, msg: String?): Int = errorWithThrowable(tag, throwable, msg)

    /**
     * Same output as the overload above, with the message and throwable arguments in the other
     * order.
     */
    @JvmStatic
    fun exception(tag: String?, msg: String?, throwable: Throwable): Int = errorWithThrowable(tag, throwable, msg)

    /**
     * Takes no format arguments, so the format text is logged unchanged as the message.
     */
    @JvmStatic
    fun exceptionFormat(tag: String?, format: String, throwable: Throwable) {
        errorWithThrowable(tag, throwable, format)
    }

    @JvmStatic
    fun errorFormat(tag: String?, format: String, vararg args: Any?): Int =
        error(tag, StringUtils2.format(format, *args))

    @JvmStatic
    fun infoFormat(tag: String?, format: String, vararg args: Any?) {
        info(tag, StringUtils2.format(format, *args))
    }

    @JvmStatic
    fun verboseFormat(tag: String?, format: String, vararg args: Any?) {
        verbose(tag, StringUtils2.format(format, *args))
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.v(tag, msg) else 0

    @JvmStatic
    fun warn(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.w(tag, msg) else 0

    @JvmStatic
    fun debug(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.d(tag, msg) else 0

    /**
     * Logs at verbose level in pieces of at most 4000 characters.
     */
    @JvmStatic
    fun logLongVerbose(tag: String?, msg: String?) {
        // A null message logs nothing.
        if (msg == null) return

        // Messages of up to 4000 characters go out in a single call.
        if (msg.length > 4000) {
            val pageCount = msg.length / 4000
            // The range is inclusive, so there are pageCount + 1 passes: 9500 characters give
            // pageCount 2, logging 0..3999, 4000..7999 and 8000..9499.
            for (pageIdx in 0..pageCount) {
                val end = (pageIdx + 1) * 4000
                // Once a page's end reaches the length, the rest of the message from that page's
                // start is logged without an end bound.
                if (end >= msg.length)
                    verbose(tag, msg.substring(pageIdx * 4000))
                else
                    verbose(tag, msg.substring(pageIdx * 4000, end))
            }
        } else {
            verbose(tag, msg)
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.e(tag, msg) else 0

    @JvmStatic
    fun info(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.i(tag, msg) else 0

    @JvmStatic
    fun warnFormat(tag: String?, format: String, vararg args: Any?) {
        warn(tag, StringUtils2.format(format, *args))
    }

    @JvmStatic
    fun debugFormat(tag: String?, format: String, vararg args: Any?): Int =
        debug(tag, StringUtils2.format(format, *args))

    /**
     * The default for msg only helps Kotlin callers; without JvmOverloads, Java must pass all
     * three arguments.
     */
    @JvmStatic
    fun errorWithThrowable(
        tag: String?,
        throwable: Throwable,
        msg: String? = null
    ): Int = if (enabled) android.util.Log.e(tag, msg, throwable) else 0

    @JvmStatic
    fun getStackTraceText(throwable: Throwable?): String {
        // Returns an empty string for a null throwable.
        if (throwable == null) return ""

        val throwableStackTrace = android.util.Log.getStackTraceString(throwable)
        // Caps the text at 4000 characters: a 6000-character trace is cut to its first 4000, and a
        // 1200-character one is returned whole. This method ignores enabled.
        val endIndex = 4000.coerceAtMost(throwableStackTrace.length)
        return throwableStackTrace.substring(0, endIndex)
    }

    @JvmStatic
    fun errorWithThrowableFormat(
        tag: String?,
        throwable: Throwable,
        format: String,
        vararg args: Any?
    ) {
        errorWithThrowable(tag, throwable, StringUtils2.format(format, *args))
    }
}
