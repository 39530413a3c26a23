/*
 * Pairs __typename with an optional AlertHolder describing the moderation error.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnUPIHandleModerationError(
    val __typename: String,
    val alert: AlertHolder?
)
