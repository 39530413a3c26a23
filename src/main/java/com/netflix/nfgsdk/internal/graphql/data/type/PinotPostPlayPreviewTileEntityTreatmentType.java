package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayPreviewTileEntityTreatmentType {
    public static final PinotPostPlayPreviewTileEntityTreatmentHolder companion = new PinotPostPlayPreviewTileEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // It has the same two interfaces as PinotPostPlayStandardTeaserEntityTreatment. Reading
        // each companion's type() initialises that interface class first.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.companion.type(), PinotUnifiedEntityContainerType.companion.type()});
        type = new ObjectType("PinotPostPlayPreviewTileEntityTreatment", null, typeSets, 2, null);
    }
}
