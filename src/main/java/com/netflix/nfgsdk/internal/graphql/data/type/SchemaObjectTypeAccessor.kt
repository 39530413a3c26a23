/*
 * Exposes SchemaObjectType's Apollo ObjectType through a getter with no backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object SchemaObjectTypeAccessor {
  val type: ObjectType
    get() = SchemaObjectType.type
}
