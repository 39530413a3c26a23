/*
 * The constant's name becomes each envelope's source and appears in the logger's start message.
 */
package com.netflix.cl.model

enum class LoggingSource {
    androidGame
}
