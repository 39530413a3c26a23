package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that SignUpFormAdapter reads and writes.
 */
data class SignupRegistrationMode(
  val title: Title?,
  val description: TypenameAndPayload?,
  val email: Email?,
  val password: Password?,
  val consents: List<Consent>?,
  val submit: LabelFragment?,
  val privacyStatementURL: String?,
  val footerLines: List<FooterLine>?,
)
