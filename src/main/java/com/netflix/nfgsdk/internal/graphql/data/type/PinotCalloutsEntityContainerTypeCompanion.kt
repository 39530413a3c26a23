/*
 * Exposes the Apollo InterfaceType on PinotCalloutsEntityContainerType's companion by forwarding
 * to its descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

val PinotCalloutsEntityContainerType.PinotCalloutsEntityContainerTypeCompanion.type: InterfaceType
get() = PinotCalloutsEntityContainerType.type
