package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardCloudAppIconEntityTreatment {
    public static final PinotStandardCloudAppIconEntityTreatmentCompanion Companion = new PinotStandardCloudAppIconEntityTreatmentCompanion(null);
    public static final ObjectType type;

    static {
        // Mask 2 makes the Kotlin constructor default only the second argument, so the null passed
        // there is ignored while this interface list is used.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotContentMetadataContainerInterfaceType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()});
        type = new ObjectType("PinotStandardCloudAppIconEntityTreatment", null, list, 2, null);
    }
}
