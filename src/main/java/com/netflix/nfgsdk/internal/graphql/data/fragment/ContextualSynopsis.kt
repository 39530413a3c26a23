package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TextEvidenceAdapter reads and writes.
 */
data class ContextualSynopsis(
  val text: String?,
  val evidenceKey: String?,
)
