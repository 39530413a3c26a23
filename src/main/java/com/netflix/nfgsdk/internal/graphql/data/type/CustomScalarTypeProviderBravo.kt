/*
 * Exposes StringScalarType.type as an Apollo CustomScalarType; the getter only reads that stored
 * descriptor and computes nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarTypeProviderBravo private constructor() {


  @Suppress("CascadeIf")
  fun getCustomScalarType(): CustomScalarType {
    return StringScalarType.type
  }
}
