package com.netflix.mediaclient

/**
 * Holds the log tag of a class; companion objects extend it (`companion object : LogTag(tag)`) to
 * log under [logTag].
 */
open class LogTag(@JvmField val logTag: String)
