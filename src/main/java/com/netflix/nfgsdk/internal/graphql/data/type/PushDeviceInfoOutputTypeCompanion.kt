/*
 * Makes the Apollo ObjectType for PushDeviceInfoOutputType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PushDeviceInfoOutputType.PushDeviceInfoOutputTypeCompanion.type: ObjectType
get() = PushDeviceInfoOutputType.type
