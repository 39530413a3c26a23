/*
 * Holds an optional universal link URI and an optional display subtitle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class SubGame(
  val universalLinkUri: String?,
  val displaySubtitle: String?,
)
