package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Each mode variant is nullable, and __typename is the only field always set.
 */
@Suppress("ClassNaming", "UndocumentedPublicClass", "UndocumentedPublicProperty")
data class ModeFields(
    val __typename: String,
    val onNGPSignupRegistrationMode: SignupRegistrationMode?,
    val onNGPSignupOrderConfirmMode: OrderConfirmMode?,
    val onNGPSignupMembershipActiveMode: MembershipActiveMode?,
    val onNGPSignupReturningAccountMode: `ModeFields$OnNGPSignupReturningAccountMode`?,
    val onNGPSignupAccountConfirmMode: `ModeFields$OnNGPSignupAccountConfirmMode`?,
) : Fragment.Data {

    /**
     * Lists every variant, null ones included, so the output shows which were filled.
     */
    override fun toString(): String {
        return "ModeFields(__typename=$__typename, " +
                "onNGPSignupRegistrationMode=$onNGPSignupRegistrationMode, " +
                "onNGPSignupOrderConfirmMode=$onNGPSignupOrderConfirmMode, " +
                "onNGPSignupMembershipActiveMode=$onNGPSignupMembershipActiveMode, " +
                "onNGPSignupReturningAccountMode=$onNGPSignupReturningAccountMode, " +
                "onNGPSignupAccountConfirmMode=$onNGPSignupAccountConfirmMode)"
    }
}
