/*
 * The computation mode the platform reports; normal is its only value.
 */
package com.netflix.cl.model

enum class ComputationMode {
    normal
}
