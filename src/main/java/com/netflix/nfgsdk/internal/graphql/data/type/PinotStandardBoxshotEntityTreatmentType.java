/*
 * Defines the Apollo object type PinotStandardBoxshotEntityTreatment, which implements the
 * callouts, content metadata and unified entity container interfaces, next to a provider
 * Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardBoxshotEntityTreatmentType {
    public static final PinotStandardBoxshotEntityTreatmentTypeProvider Companion = PinotStandardBoxshotEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // The same three interfaces, in the same order, are used by the continue-watching entity
        // treatment; each class initializes when its field is read.
        type = new ObjectType("PinotStandardBoxshotEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type}));
    }
}
