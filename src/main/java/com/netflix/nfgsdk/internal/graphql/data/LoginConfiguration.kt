package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that LoginFlowAdapter reads and writes.
 */
data class LoginConfiguration(
  val flowKey: String,
  val recaptchaConfiguration: RecaptchaConfiguration?,
  val userLoginId: UserLoginId?,
  val password: PasswordRules?,
  val supportsSignup: Boolean?,
)
