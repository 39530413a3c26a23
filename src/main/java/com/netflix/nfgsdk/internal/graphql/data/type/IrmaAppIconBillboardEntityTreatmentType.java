package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconBillboardEntityTreatmentType {
    public static final IrmaAppIconBillboardEntityTreatmentTypeCompanion Companion = new IrmaAppIconBillboardEntityTreatmentTypeCompanion(null);
    /**
     * Mask 2 keeps this three-interface list. Only the key-field argument falls back to its
     * default.
     */
    public static final ObjectType type = new ObjectType("IrmaAppIconBillboardEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.Companion.getType(), IrmaUnifiedEntityWrapper.Companion.getType(), NodeType.Companion.getType()}), 2, null);
}
