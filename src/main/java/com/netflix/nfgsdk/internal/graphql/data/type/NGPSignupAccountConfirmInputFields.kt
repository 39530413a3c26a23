/*
 * Input whose consents may be Absent, Present with null, or Present with a list of acceptances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<AcquisitionConsentAcceptance>?>,
)
