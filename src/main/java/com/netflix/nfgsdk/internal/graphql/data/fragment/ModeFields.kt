/*
 * Holds the GraphQL signup mode fragment: a __typename plus five nullable branches, each typed by
 * one signup mode. Two of those branch types are nested classes defined here, and every field in
 * them is nullable too.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The suppressed names are static-check rules only and change no runtime behavior.
 */
@Suppress("ClassNaming", "UndocumentedPublicClass", "UndocumentedPublicProperty")
data class ModeFields(
    val __typename: String,
    val onNGPSignupRegistrationMode: SignupRegistrationMode?,
    val onNGPSignupOrderConfirmMode: TitleWrapper?,
    val onNGPSignupMembershipActiveMode: OnNGPMembershipActiveMode?,
    val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
    val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
) : Fragment.Data {

    /**
     * Produces the same text as a generated data-class toString, with fields in declaration order.
     * Any new constructor field must be added here by hand, or it will be missing from the output.
     * Nested values print through their own toString, and null branches print as null.
     */
    override fun toString(): String {
        return "ModeFields(__typename=$__typename, " +
                "onNGPSignupRegistrationMode=$onNGPSignupRegistrationMode, " +
                "onNGPSignupOrderConfirmMode=$onNGPSignupOrderConfirmMode, " +
                "onNGPSignupMembershipActiveMode=$onNGPSignupMembershipActiveMode, " +
                "onNGPSignupReturningAccountMode=$onNGPSignupReturningAccountMode, " +
                "onNGPSignupAccountConfirmMode=$onNGPSignupAccountConfirmMode)"
    }

    /**
     * Every field is nullable; the consents and footerLines lists, when present, hold no null entries.
     */
    data class OnNGPSignupAccountConfirmMode(
        val title: Title?,
        val description: LocFormattedDescriptionA?,
        val disclaimer: Disclaimer?,
        val primaryConsent: PrimaryConsent?,
        val consents: List<Consent>?,
        val termsOfUseURL: String?,
        val privacyStatementURL: String?,
        val footerLines: List<FooterLine>?,
        val accept: LabelFragment?
    )

    /**
     * The returning-account step: a title, an HTML description and the continue action.
     */
    data class OnNGPSignupReturningAccountMode(
        val title: Title?,
        val description: LocFormattedDescriptionA?,
        val `continue`: LabelFragment?
    )
}
