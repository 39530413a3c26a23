/*
 * Exposes the Apollo ObjectType on PinotOrientationMetadataType's companion by forwarding to its
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotOrientationMetadataType.PinotOrientationMetadataTypeCompanion.type: ObjectType
get() = PinotOrientationMetadataType.type
