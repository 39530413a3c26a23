package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that InvalidLanguageErrorAdapter reads and writes.
 */
data class InvalidLanguageError(
  val description: String?,
)
