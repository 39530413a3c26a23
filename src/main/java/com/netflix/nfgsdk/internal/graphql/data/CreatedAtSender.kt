package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CreatedAtSenderAdapter reads and writes.
 */
data class CreatedAtSender(
  val createdAt: Any,
  val sender: Sender,
)
