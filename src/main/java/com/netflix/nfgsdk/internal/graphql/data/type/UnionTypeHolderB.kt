/*
 * Forwards the UnionType of UnionTypeDefinitionB through a getter that is read again on each
 * access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UnionTypeHolderB {
  val type: UnionType
    get() = UnionTypeDefinitionB.type
}
