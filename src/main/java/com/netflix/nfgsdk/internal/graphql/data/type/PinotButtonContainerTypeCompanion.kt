/*
 * Makes the Apollo InterfaceType for PinotButtonContainerType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

val PinotButtonContainerType.PinotButtonContainerTypeCompanion.type: InterfaceType
get() = PinotButtonContainerType.type
