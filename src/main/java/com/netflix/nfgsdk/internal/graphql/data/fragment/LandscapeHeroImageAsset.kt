/*
 * A landscape image asset whose URL and key are both nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LandscapeHeroImageAsset(
  val url: String?,
  val key: String?,
)
