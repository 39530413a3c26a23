package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconDetailCardEntityTreatmentType {
    public static final PinotMobileAppIconDetailCardEntityTreatmentHolder companion = new PinotMobileAppIconDetailCardEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // Its interface list is identical to PinotAppIconEntityTreatment's: callouts, content
        // metadata and unified entity container, with no button container.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.companion.type(), PinotContentMetadataContainerInterfaceType.companion.type(), PinotUnifiedEntityContainerType.companion.type()});
        type = new ObjectType("PinotMobileAppIconDetailCardEntityTreatment", null, typeSets, 2, null);
    }
}
