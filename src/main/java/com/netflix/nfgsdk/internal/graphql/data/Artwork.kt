/*
 * Holds an artwork reference whose url may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Artwork(
    val url: String?
)
