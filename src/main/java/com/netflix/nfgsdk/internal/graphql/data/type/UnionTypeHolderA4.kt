/*
 * Hands out RemoveFriendResultType.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

internal object UnionTypeHolderA4 {
  fun getType(): UnionType {
    return RemoveFriendResultType.type
  }
}
