/*
 * Returns InterfaceTypeConstants3.type on every read and stores nothing itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeAccessor3 {
  public val type: InterfaceType
    get() = InterfaceTypeConstants3.type
}
