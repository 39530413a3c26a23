/*
 * Exposes the Apollo ObjectType on AcquisitionLoginConfigurationType's companion by forwarding to
 * AcquisitionLoginConfigurationType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val AcquisitionLoginConfigurationType.AcquisitionLoginConfigurationTypeCompanion.type: ObjectType
get() = AcquisitionLoginConfigurationType.type
