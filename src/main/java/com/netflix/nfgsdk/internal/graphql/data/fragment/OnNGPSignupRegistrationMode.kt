package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnNGPSignupRegistrationMode(
  val title: Title?,
  val description: LocValueDescription?,
  val email: Email?,
  val password: Password?,
  val consents: List<Consent2>?,
  val submit: Submit?,
  val privacyStatementURL: String?,
  val footerLines: List<FooterLine>?,
)
