/*
 * Exposes IntType.type as an Apollo CustomScalarType, with no logic beyond reading that stored
 * reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarTypeProvider private constructor() {


  @Suppress("CascadeIf")
  fun getCustomScalarType(): CustomScalarType {
    return IntType.type
  }
}
