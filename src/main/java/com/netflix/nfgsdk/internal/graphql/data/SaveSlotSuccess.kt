package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SlotAdapter reads and writes.
 */
data class SaveSlotSuccess(
  val slot: Slot2,
)
