package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider {
  /**
   * Reads ObjectTypeConstants.type on every call; nothing is cached in this object.
   */
  fun getType(): ObjectType = ObjectTypeConstants.type
}
