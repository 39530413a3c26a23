package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * Pairs the typename with the AlertFields fragment data read for it.
 */
data class Alert2(
    val __typename: String,
    val alertFields: AlertFields
)
