/*
 * Exposes UpiHandleErrorType.type as an Apollo InterfaceType, reading only that stored descriptor
 * and computing nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProviderCharlie private constructor() {


  @Suppress("CascadeIf")
  fun getInterfaceType(): InterfaceType {
    return UpiHandleErrorType.type
  }
}
