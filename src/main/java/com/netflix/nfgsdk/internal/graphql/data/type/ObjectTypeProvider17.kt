/*
 * Exposes the ObjectType stored on SchemaObjectType14 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider17 {
  fun objectType(): ObjectType {
    return SchemaObjectType14.type
  }
}
