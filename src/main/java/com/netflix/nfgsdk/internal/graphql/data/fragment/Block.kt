/*
 * Holds a block status with an untyped, nullable creation time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus

public data class Block(
  public val status: BlockStatus,
  public val createdAt: Any?,
)
