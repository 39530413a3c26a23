/*
 * Defines the Apollo object type PinotStandardCardEntityTreatment, which implements the button
 * container and unified entity container interfaces, with a provider Companion alongside.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardCardEntityTreatmentType {
    public static final PinotStandardCardEntityTreatmentTypeProvider Companion = PinotStandardCardEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // Reading both interface fields here initializes those classes first, so neither
        // descriptor is read before its class has set it up.
        type = new ObjectType("PinotStandardCardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type}));
    }
}
