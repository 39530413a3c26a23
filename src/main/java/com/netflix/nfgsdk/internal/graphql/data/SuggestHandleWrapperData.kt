package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SuggestHandleWrapperAdapter reads and writes.
 */
data class SuggestHandleWrapperData(
  val suggestHandle: SuggestHandleResult,
) : Mutation.Data
