/*
 * Pairs a numeric game id with a title that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class Game(
  public val gameId: Int,
  public val title: String?,
)
