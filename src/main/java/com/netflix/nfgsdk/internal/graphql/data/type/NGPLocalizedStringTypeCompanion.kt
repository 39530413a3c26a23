/*
 * Makes the Apollo ObjectType for NGPLocalizedStringType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NGPLocalizedStringType.NGPLocalizedStringTypeCompanion.type: ObjectType
get() = NGPLocalizedStringType.type
