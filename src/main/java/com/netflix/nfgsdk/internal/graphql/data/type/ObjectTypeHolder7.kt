/*
 * Exposes ObjectTypeDef7's ObjectType, read from it on every getter call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolder7 {
  public val objectType: ObjectType
    get() = ObjectTypeDef7.type
}
