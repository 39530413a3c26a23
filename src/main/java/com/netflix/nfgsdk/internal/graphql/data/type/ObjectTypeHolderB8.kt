/*
 * Hands out ObjectTypeValueC8.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

internal object ObjectTypeHolderB8 {
  fun getType(): ObjectType {
    return ObjectTypeValueC8.type
  }
}
