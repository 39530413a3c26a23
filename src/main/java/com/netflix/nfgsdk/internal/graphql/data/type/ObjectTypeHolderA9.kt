/*
 * Hands out PageInfoType.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

internal object ObjectTypeHolderA9 {
  fun getType(): ObjectType {
    return PageInfoType.type
  }
}
