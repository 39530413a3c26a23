package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that LabelAdapter4 reads and writes.
 */
data class LabelFragment(
  val label: LocalizedLabel?,
)
