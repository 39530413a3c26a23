package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaRankedBoxshotEntityTreatmentType {
    public static final IrmaRankedBoxshotEntityTreatmentHolder companion = new IrmaRankedBoxshotEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // It shares these three interfaces with IrmaHorizontalArtworkWithPlaybackEntityTreatment.
        // IrmaBillboardEntity registers the schema interface IrmaEntityTreatment.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.companion.type(), IrmaUnifiedEntityWrapper.companion.type(), NodeType.companion.type()});
        type = new ObjectType("IrmaRankedBoxshotEntityTreatment", null, typeSets, 2, null);
    }
}
