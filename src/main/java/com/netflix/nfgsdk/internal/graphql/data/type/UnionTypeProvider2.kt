/*
 * Exposes the UnionType stored on SchemaUnionType1 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UnionTypeProvider2 {
  fun unionType(): UnionType {
    return SchemaUnionType1.type
  }
}
