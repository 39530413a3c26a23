/*
 * Makes the Apollo ObjectType for AcquisitionConsentType reachable from its companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val AcquisitionConsentType.AcquisitionConsentTypeCompanion.type: ObjectType
get() = AcquisitionConsentType.type
