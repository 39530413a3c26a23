/*
 * Exposes CurrentPlayerType's Apollo ObjectType through a getter that delegates on each read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object CurrentPlayerTypeAccessor {
  val type: ObjectType
    get() = CurrentPlayerType.type
}
