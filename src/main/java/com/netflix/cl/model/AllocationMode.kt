/*
 * The memory allocation mode the platform reports; normal is its only value.
 */
package com.netflix.cl.model

enum class AllocationMode {
    normal
}
