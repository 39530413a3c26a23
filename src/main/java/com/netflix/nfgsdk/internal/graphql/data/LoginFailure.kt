/*
 * Describes a failed login by its CauseType2 cause, an optional ErrorMessage and the returned
 * __typename, and toString labels it OnLoginFailure.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.CauseType2

data class LoginFailure(
        val cause: CauseType2,
        val message: ErrorMessage?,
        val __typename: String
) {
    override fun toString(): String =
            "OnLoginFailure(cause=${cause}, message=${message}, __typename=${__typename})"
}
