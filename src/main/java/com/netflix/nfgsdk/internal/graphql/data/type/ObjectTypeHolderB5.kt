/*
 * Hands out NgpPlayerType.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

internal object ObjectTypeHolderB5 {
  fun getType(): ObjectType {
    return NgpPlayerType.type
  }
}
