/*
 * Exposes the ObjectType stored on SchemaObjectType17 through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object StartDates {
  fun objectType(): ObjectType {
    return SchemaObjectType17.type
  }
}
