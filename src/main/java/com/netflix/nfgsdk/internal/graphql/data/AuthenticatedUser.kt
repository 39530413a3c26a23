/*
 * Wraps an authenticated user's id; toString labels it NgpAuthenticatedUser.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AuthenticatedUser(
    val id: String
) {
    override fun toString(): String = "NgpAuthenticatedUser(id=$id)"
}
