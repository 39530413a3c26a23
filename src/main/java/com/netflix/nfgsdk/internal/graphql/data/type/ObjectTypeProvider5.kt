/*
 * Exposes the ObjectType stored on SchemaObjectType4 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider5 {
  fun objectType(): ObjectType {
    return SchemaObjectType4.type
  }
}
