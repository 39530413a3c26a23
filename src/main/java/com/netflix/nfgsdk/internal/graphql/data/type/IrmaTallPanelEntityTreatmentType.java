package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaTallPanelEntityTreatmentType {
    public static final IrmaTallPanelEntityTreatmentTypeCompanion Companion = new IrmaTallPanelEntityTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Shares its three interfaces with the other Irma treatments here; mask 2 keeps that list
        // and defaults the second argument.
        type = new ObjectType("IrmaTallPanelEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.Companion.interfaceType(), IrmaUnifiedEntityWrapper.Companion.interfaceType(), NodeType.Companion.interfaceType()}), 2, null);
    }
}
