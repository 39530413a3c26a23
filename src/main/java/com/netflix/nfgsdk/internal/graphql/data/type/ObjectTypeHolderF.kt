/*
 * Exposes the ObjectType of ObjectTypeDefinitionF through a getter that is evaluated on each
 * access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeHolderF {
  val type: ObjectType
    get() = ObjectTypeDefinitionF.type
}
