/*
 * Returns InterfaceTypeConstants2.type on every read and stores nothing itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeAccessor2 {
  public val type: InterfaceType
    get() = InterfaceTypeConstants2.type
}
