/*
 * Hands out ObjectTypeValueB2.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

internal object ObjectTypeHolderA2 {
  fun getType(): ObjectType {
    return ObjectTypeValueB2.type
  }
}
