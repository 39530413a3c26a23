package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAwardsBillboardEntityTreatmentType {
    public static final IrmaAwardsBillboardEntityTreatmentTypeCompanion Companion = new IrmaAwardsBillboardEntityTreatmentTypeCompanion(null);
    /**
     * Same three Irma interfaces as the app icon treatments, plus the button container, making
     * four in total.
     */
    public static final ObjectType type = new ObjectType("IrmaAwardsBillboardEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.Companion.getType(), IrmaUnifiedEntityWrapper.Companion.getType(), NodeType.Companion.getType(), PinotButtonContainerType.Companion.getType()}), 2, null);
}
