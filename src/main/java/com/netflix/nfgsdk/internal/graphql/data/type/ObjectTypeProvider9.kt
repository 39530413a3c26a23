/*
 * Exposes the ObjectType stored on SchemaObjectType7 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider9 {
  fun objectType(): ObjectType {
    return SchemaObjectType7.type
  }
}
