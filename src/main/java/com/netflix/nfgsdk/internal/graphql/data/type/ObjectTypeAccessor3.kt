/*
 * Forwards each read of type to FeatureEntitlementsType.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor3 {
  public val type: ObjectType
    get() = FeatureEntitlementsType.type
}
