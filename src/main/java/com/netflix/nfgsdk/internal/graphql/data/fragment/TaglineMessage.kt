/*
 * Holds a single tagline string, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class TaglineMessage(
        val tagline: String?
)
