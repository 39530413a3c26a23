/*
 * Wraps one nullable reason string in a data class.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnFeatureUnavailable(
    val reason: String?,
)
