package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that SignUpFormAdapter reads and writes.
 */
data class SignupRegistrationMode(
  val title: SignupRegistrationMode.Title?,
  val description: SignupRegistrationMode.Description?,
  val email: SignupRegistrationMode.Email?,
  val password: SignupRegistrationMode.Password?,
  val consents: List<SignupRegistrationMode.Consent>?,
  val submit: SignupRegistrationMode.Submit?,
  val privacyStatementURL: String?,
  val footerLines: List<SignupRegistrationMode.FooterLine>?,
)
