/*
 * Pairs a setting id with the ScopeType it applies to.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType

data class Setting(
  val id: String,
  val scope: ScopeType,
)
