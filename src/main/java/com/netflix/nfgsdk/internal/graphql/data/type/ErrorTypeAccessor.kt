/*
 * Exposes ErrorType2's Apollo ObjectType through a getter that stores nothing and delegates on
 * each read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ErrorTypeAccessor {
  val type: ObjectType
    get() = ErrorType2.type
}
