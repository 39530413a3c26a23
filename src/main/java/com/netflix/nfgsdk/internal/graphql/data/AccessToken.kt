/*
 * Data holder for a single required token string.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AccessToken(
    val token: String
)
