package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PreferredLanguageAdapter reads and writes.
 */
data class PreferredLanguageHolder(
  val preferredLanguageForGame: String,
)
