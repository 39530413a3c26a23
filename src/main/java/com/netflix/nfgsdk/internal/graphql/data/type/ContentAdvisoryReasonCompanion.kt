/*
 * Returns the ObjectType descriptor stored on ContentAdvisoryReasonType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ContentAdvisoryReasonCompanion {
  public fun objectType(): ObjectType = ContentAdvisoryReasonType.type
}
