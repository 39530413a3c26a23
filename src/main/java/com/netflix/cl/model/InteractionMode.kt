/*
 * The interaction mode the platform reports, either direct or indirect.
 */
package com.netflix.cl.model

enum class InteractionMode {
    direct, indirect
}
