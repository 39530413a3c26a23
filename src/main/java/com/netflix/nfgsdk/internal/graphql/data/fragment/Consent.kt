package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TypedEntityAdapter2 reads and writes.
 */
data class Consent(
  val typename: String,
  val consentFields: ConsentFields,
)
