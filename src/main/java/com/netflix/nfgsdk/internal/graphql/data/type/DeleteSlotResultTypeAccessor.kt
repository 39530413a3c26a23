/*
 * Exposes DeleteSlotResultType's Apollo UnionType through a getter that delegates on each read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object DeleteSlotResultTypeAccessor {
  val type: UnionType
    get() = DeleteSlotResultType.type
}
