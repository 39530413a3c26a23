/*
 * Wraps a single nullable impression token string, compared by value equality.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LoggingData(
    val impressionToken: String?,
)
