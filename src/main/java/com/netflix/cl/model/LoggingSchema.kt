/*
 * The constant's name becomes the schema string in every envelope the logger builds.
 */
package com.netflix.cl.model

enum class LoggingSchema {
    netflixApp
}
