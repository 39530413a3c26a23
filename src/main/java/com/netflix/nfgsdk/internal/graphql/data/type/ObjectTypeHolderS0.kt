/*
 * Exposes GameDeveloperType's ObjectType through a getter that has no backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderS0 {
  public val objectType: ObjectType
    get() = GameDeveloperType.type
}
