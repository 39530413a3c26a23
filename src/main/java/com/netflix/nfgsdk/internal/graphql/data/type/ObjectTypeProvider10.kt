/*
 * Exposes the ObjectType stored on SchemaObjectType8 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider10 {
  fun objectType(): ObjectType {
    return SchemaObjectType8.type
  }
}
