/*
 * Exposes LocalizedStringType.type as an Apollo InterfaceType, reading only that stored descriptor
 * and computing nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProviderBravo private constructor() {


  @Suppress("CascadeIf")
  fun getInterfaceType(): InterfaceType {
    return LocalizedStringType.type
  }
}
