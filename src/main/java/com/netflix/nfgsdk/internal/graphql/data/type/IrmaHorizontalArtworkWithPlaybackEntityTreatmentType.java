package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaHorizontalArtworkWithPlaybackEntityTreatmentType {
    public static final IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder companion = new IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // It has the same three interfaces as IrmaRankedBoxshotEntityTreatment. The episodic
        // treatment lists these plus PinotButtonContainer.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.companion.type(), IrmaUnifiedEntityWrapper.companion.type(), NodeType.companion.type()});
        type = new ObjectType("IrmaHorizontalArtworkWithPlaybackEntityTreatment", null, typeSets, 2, null);
    }
}
