/*
 * Makes the Apollo ObjectType for PinotHawkinsButtonType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val PinotHawkinsButtonType.PinotHawkinsButtonTypeCompanion.type: ObjectType
get() = PinotHawkinsButtonType.type
