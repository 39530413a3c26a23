package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that ProgressSaveSlotWrapperAdapter reads and writes.
 */
data class ProgressSaveSlotWrapper(
  val progressSaveSlot: NgpProgressSaveSlot?,
) : Mutation.Data
