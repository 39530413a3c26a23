/*
 * Holds a tag's display name, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class Tag(
  public val displayName: String?,
)
