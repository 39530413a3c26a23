/*
 * Email field data: a __typename and its required TextInputConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Email(
    val __typename: String,
    val textInputConfig: TextInputConfig
)
