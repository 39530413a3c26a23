package com.netflix.nfgsdk.internal.graphql.data.fragment

class ModeFields {
    /**
     * Every field is nullable, and the consents and footerLines lists may also hold null entries.
     */
    data class OnNGPSignupAccountConfirmMode(
        val title: TitleText?,
        val description: Description?,
        val disclaimer: Disclaimer?,
        val primaryConsent: PrimaryConsent?,
        val consents: List<Consent?>?,
        val termsOfUseURL: String?,
        val privacyStatementURL: String?,
        val footerLines: List<FooterLine?>?,
        val accept: AcceptAction?
    )
}
