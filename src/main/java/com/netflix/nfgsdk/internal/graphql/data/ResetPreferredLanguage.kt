package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ResetPreferredLanguageAdapter2 reads and writes.
 */
data class ResetPreferredLanguage(
  val __typename: String,
  val preferredLanguage: PreferredLanguageHolder?,
  val description: DescriptionHolder?,
)
