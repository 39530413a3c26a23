/*
 * Registration input whose email and password are each Optional, and whose consents may also be
 * Present with null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class NGPSignupRegistrationInputFields(
  val email: Optional<String>,
  val password: Optional<String>,
  val consents: Optional<List<AcquisitionConsentAcceptance>?>,
)
