/*
 * Declares the Apollo descriptor for IrmaAwardsBillboardEntityTreatment, which adds
 * PinotButtonContainer to the IrmaBillboardEntity, IrmaUnifiedEntityWrapper and Node interfaces it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAwardsBillboardEntityTreatmentType {
    /**
     * Takes the companion class's static INSTANCE instead of constructing one.
     */
    public static final IrmaAwardsBillboardEntityTreatmentCompanion Companion = IrmaAwardsBillboardEntityTreatmentCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("IrmaAwardsBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type, PinotButtonContainerType.type}));
}
