package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SavePreferredLanguageAdapter reads and writes.
 */
data class SavePreferredLanguageData(
  val preferredLanguage: PreferredLanguage?,
) : Mutation.Data
