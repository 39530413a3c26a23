/*
 * Models a login result as __typename plus three nullable branches for success, failure and
 * required signup, so callers check which branch is set.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Login(
        val __typename: String,
        val onLoginSuccess: LoginSuccess?,
        val onLoginFailure: LoginFailure?,
        val onNGPSignupRequired: SignupRequired?
) {
    override fun toString(): String =
            "NgpLogin(__typename=${__typename}, onLoginSuccess=${onLoginSuccess}, onLoginFailure=${onLoginFailure}, " +
                    "onNGPSignupRequired=${onNGPSignupRequired})"
}
