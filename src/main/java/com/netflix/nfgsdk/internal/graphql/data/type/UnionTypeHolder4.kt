/*
 * Exposes PlayerCentricEntriesType's UnionType through a getter without a backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolder4 {
  public val unionType: UnionType
    get() = PlayerCentricEntriesType.type
}
