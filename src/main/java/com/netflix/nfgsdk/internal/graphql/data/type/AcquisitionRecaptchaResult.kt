/*
 * Holds a recaptcha outcome (token or error, plus a duration in milliseconds), each field wrapped
 * in Apollo Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class AcquisitionRecaptchaResult(
  public val token: Optional<String?>,
  public val error: Optional<String?>,
  public val durationMs: Optional<Double?>,
)
