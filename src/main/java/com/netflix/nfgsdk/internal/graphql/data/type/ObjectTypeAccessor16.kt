/*
 * Forwards each read of type to ObjectTypeConstants16.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor16 {
  public val type: ObjectType
    get() = ObjectTypeConstants16.type
}
