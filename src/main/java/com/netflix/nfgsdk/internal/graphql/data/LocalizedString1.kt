/*
 * Wraps one possibly null text value taken from a reply.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedString1(
  val value: String?,
)
