/*
 * Defines the Apollo object type PinotContinueWatchingEntityTreatment, which implements three
 * container interfaces whose descriptors are read from other classes during static initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingEntityTreatmentType {
    public static final PinotContinueWatchingEntityTreatmentTypeProvider Companion = PinotContinueWatchingEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // The implements list takes, in order, the callouts container, the content metadata
        // container and the unified entity container descriptors; each class is initialized when
        // its field is read.
        type = new ObjectType("PinotContinueWatchingEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type}));
    }
}
