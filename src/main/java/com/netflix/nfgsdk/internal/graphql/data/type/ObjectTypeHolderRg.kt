/*
 * Exposes TaglineMessageType's ObjectType through a getter that has no backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderRg {
  public val objectType: ObjectType
    get() = TaglineMessageType.type
}
