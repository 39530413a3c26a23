/*
 * Forwards the InterfaceType of InterfaceTypeDefinitionA through a getter that is read again on
 * each access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeHolderA {
  val type: InterfaceType
    get() = InterfaceTypeDefinitionA.type
}
