/*
 * Forwards each read of type to AccessTokenType.type, holding no state itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor24 {
  public val type: ObjectType
    get() = AccessTokenType.type
}
