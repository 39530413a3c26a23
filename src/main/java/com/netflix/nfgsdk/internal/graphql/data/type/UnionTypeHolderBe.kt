/*
 * Hands out SectionNodeType.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

internal object UnionTypeHolderBe {
  fun getType(): UnionType {
    return SectionNodeType.type
  }
}
