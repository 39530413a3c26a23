/*
 * Pairs a GraphQL __typename with the AlertText fragment that holds this description's localized
 * string fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertText

data class LocalizedDescription6(
    val __typename: String,
    val localizedStringFields: AlertText,
) {
    override fun toString(): String =
        "LocalizedDescription(__typename=$__typename, localizedStringFields=$localizedStringFields)"
}
