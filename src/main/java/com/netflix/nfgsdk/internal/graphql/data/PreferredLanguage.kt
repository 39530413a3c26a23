package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PreferredLanguageResultAdapter reads and writes.
 */
data class PreferredLanguage(
  val __typename: String,
  val success: PlayerSavePreferredLanguageSuccess?,
  val invalidLanguageError: InvalidLanguageError?,
  val saveError: PlayerSavePreferredLanguageError?,
)
