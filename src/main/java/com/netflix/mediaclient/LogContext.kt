package com.netflix.mediaclient

/**
 * Base of the classes and companions that log under one tag: gives them [logTag].
 */
open class LogContext(val tag: String) {
    val logTag: String
        get() = tag
}
