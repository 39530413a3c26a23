/*
 * Forwards the UnionType of PlayerQueryType through a getter that is read again on each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UnionTypeHolderD {
  val type: UnionType
    get() = PlayerQueryType.type
}
