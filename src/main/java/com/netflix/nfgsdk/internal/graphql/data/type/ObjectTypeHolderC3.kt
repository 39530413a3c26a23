/*
 * Exposes ObjectTypeDefC's ObjectType, read from it on every getter call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC3 {
  public val objectType: ObjectType
    get() = ObjectTypeDefC.type
}
