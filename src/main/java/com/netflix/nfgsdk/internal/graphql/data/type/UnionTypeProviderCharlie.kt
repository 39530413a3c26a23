/*
 * Exposes NgpSsoLoginOutcomeUnionType.type as an Apollo UnionType, reading only that stored
 * descriptor and computing nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class UnionTypeProviderCharlie private constructor() {


  @Suppress("CascadeIf")
  fun getUnionType(): UnionType {
    return NgpSsoLoginOutcomeUnionType.type
  }
}
