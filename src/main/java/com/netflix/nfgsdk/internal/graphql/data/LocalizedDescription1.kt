/*
 * Wraps one nullable string value; a null value is allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedDescription1(
    val value: String?
)
