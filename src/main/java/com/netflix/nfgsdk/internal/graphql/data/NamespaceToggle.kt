package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType

/**
 * The data that NamespaceToggleAdapter reads and writes.
 */
data class NamespaceToggle(
  val namespace: NamespaceType?,
  val enabled: Boolean?,
)
