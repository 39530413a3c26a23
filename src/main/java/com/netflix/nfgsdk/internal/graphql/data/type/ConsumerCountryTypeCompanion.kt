/*
 * Makes the Apollo ObjectType for ConsumerCountryType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val ConsumerCountryType.ConsumerCountryTypeCompanion.type: ObjectType
get() = ConsumerCountryType.type
