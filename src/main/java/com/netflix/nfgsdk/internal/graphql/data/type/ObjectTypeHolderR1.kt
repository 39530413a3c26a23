/*
 * Exposes ObjectTypeDefS1's ObjectType, read from it on every getter call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderR1 {
  public val objectType: ObjectType
    get() = ObjectTypeDefS1.type
}
