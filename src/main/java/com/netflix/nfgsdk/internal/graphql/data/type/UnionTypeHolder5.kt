/*
 * Exposes AddPlayerBlockResultType's UnionType through a getter without a backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolder5 {
  public val unionType: UnionType
    get() = AddPlayerBlockResultType.type
}
