/*
 * Exposes the ObjectType stored on SchemaObjectType6 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider7 {
  fun objectType(): ObjectType {
    return SchemaObjectType6.type
  }
}
