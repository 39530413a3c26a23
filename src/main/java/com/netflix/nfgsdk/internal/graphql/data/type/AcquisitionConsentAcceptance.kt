package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Represents the consent of a consent form
 */
data class AcquisitionConsentAcceptance(
  val consentKey: String,
  val accepted: Boolean,
)
