package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconEntityTreatmentType {
    public static final IrmaAppIconEntityTreatmentTypeCompanion Companion = new IrmaAppIconEntityTreatmentTypeCompanion(null);
    /**
     * Same three interfaces as the app icon billboard treatment. Keep both in step with the
     * schema.
     */
    public static final ObjectType type = new ObjectType("IrmaAppIconEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.Companion.getType(), IrmaUnifiedEntityWrapper.Companion.getType(), NodeType.Companion.getType()}), 2, null);
}
