package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that LanguagePreferencesAdapter reads and writes.
 */
data class LanguagePreferences(
  val preferredLanguageForGame: String,
  val defaultLanguageForGame: String,
)
