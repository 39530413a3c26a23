package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that ResetPreferredLanguageAdapter reads and writes.
 */
data class ResetPreferredLanguageData(
  val resetPreferredLanguage: ResetPreferredLanguage?,
) : Mutation.Data
