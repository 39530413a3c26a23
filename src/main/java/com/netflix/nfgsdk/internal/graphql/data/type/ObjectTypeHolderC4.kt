/*
 * Exposes ObjectTypeValueD4.type as a type property whose getter reads it on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC4 {
  public val `type`: ObjectType
    get() = ObjectTypeValueD4.`type`
}
