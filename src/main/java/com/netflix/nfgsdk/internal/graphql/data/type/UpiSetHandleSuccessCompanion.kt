/*
 * Returns the ObjectType descriptor stored on UpiSetHandleSuccessType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object UpiSetHandleSuccessCompanion {
  public fun objectType(): ObjectType = UpiSetHandleSuccessType.type
}
