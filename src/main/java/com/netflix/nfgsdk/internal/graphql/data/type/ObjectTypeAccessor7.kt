/*
 * Forwards each read of type to ObjectTypeConstants7.type, holding no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeAccessor7 {
  public val type: ObjectType
    get() = ObjectTypeConstants7.type
}
