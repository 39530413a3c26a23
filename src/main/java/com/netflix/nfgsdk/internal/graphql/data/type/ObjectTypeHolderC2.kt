/*
 * Exposes ObjectTypeValueD2.type as a type property whose getter reads it on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC2 {
  public val `type`: ObjectType
    get() = ObjectTypeValueD2.`type`
}
