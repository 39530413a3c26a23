/*
 * Describes PinotContinueWatchingSectionTreatment as an Apollo object type whose only interface is
 * PinotBaseSectionTreatmentType.type, so that class is initialized before this descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingSectionTreatmentType {
    public static final PinotContinueWatchingSectionTreatmentTypeProvider Companion = PinotContinueWatchingSectionTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotContinueWatchingSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
