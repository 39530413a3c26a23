package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that LabelAdapter3 reads and writes.
 */
data class ButtonSection(
  val label: AlertFields.AlertLabelData?,
)
