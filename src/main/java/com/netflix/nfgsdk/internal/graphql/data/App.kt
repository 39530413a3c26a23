package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ItemType

/**
 * The data that TypeTitleAdapter reads and writes.
 */
data class App(
  val type: ItemType?,
  val title: String?,
)
