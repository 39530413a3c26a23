/*
 * Defines the object-type descriptor PinotStandardDestinationEntityTreatment, whose interface list
 * holds only the PinotUnifiedEntityContainerType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardDestinationEntityTreatment {
    public static final PinotStandardDestinationEntityTreatmentAccessor Companion = PinotStandardDestinationEntityTreatmentAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotStandardDestinationEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
}
