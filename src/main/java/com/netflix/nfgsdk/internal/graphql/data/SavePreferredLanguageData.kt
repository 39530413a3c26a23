package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SavePreferredLanguageAdapter reads and writes.
 */
data class SavePreferredLanguageData(
  val preferredLanguage: PreferredLanguage?,
)
