/*
 * Exposes ObjectTypeDefE's ObjectType, read from it on every getter call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderE2 {
  public val objectType: ObjectType
    get() = ObjectTypeDefE.type
}
