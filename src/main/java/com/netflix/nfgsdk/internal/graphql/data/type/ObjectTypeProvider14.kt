/*
 * Exposes the ObjectType stored on SchemaObjectType11 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider14 {
  fun objectType(): ObjectType {
    return SchemaObjectType11.type
  }
}
