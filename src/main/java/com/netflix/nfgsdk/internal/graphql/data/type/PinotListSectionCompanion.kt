/*
 * Returns the ObjectType descriptor stored on PinotListSectionType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotListSectionCompanion {
  public fun objectType(): ObjectType = PinotListSectionType.type
}
