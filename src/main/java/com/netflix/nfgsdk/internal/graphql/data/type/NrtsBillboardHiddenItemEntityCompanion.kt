/*
 * Hands out the InterfaceType descriptor stored on NrtsBillboardHiddenItemEntityType through a
 * plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public object NrtsBillboardHiddenItemEntityCompanion {
  public fun interfaceType(): InterfaceType = NrtsBillboardHiddenItemEntityType.type
}
