/*
 * Exposes LocalizedFormattedString.type as an Apollo InterfaceType, reading only that stored
 * descriptor with no further logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProviderAlpha private constructor() {


  @Suppress("CascadeIf")
  fun getInterfaceType(): InterfaceType {
    return LocalizedFormattedString.type
  }
}
