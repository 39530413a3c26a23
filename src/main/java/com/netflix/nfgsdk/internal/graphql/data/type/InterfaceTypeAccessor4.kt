/*
 * Returns DismissActionType.type on every read and stores nothing itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeAccessor4 {
  public val type: InterfaceType
    get() = DismissActionType.type
}
