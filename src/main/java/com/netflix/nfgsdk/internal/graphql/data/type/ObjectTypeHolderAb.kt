/*
 * Hands out ObjectTypeValueBb.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

internal object ObjectTypeHolderAb {
  fun getType(): ObjectType {
    return ObjectTypeValueBb.type
  }
}
