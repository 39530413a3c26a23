package com.netflix.nfgsdk.internal.graphql.data

/**
 * Same shape as the moderation error, but alert is typed Alert, not AlertHolder.
 */
data class OnUPIHandleUnavailableError(
    val __typename: String,
    val alert: Alert?
)
