package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AlertContainerAdapter reads and writes.
 */
data class AlertContainer(
  val alert: AlertEntry?,
)
