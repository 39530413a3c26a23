/*
 * Exposes ObjectTypeDefS6's ObjectType, read from it on every getter call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderR6 {
  public val objectType: ObjectType
    get() = ObjectTypeDefS6.type
}
