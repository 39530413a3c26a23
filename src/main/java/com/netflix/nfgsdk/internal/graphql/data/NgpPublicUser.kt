/*
 * Holds __typename plus three nullable variants: a found user, not found, or a lookup error.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: PublicUser?,
    val onNGPPublicUserNotFoundError: PublicUserNotFoundError?,
    val onNGPPublicUserLookupError: PublicUserLookupError?
)
