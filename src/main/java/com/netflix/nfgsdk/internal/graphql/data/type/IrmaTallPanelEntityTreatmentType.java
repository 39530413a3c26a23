/*
 * Defines the Apollo object type IrmaTallPanelEntityTreatment, which implements three interfaces,
 * and exposes the descriptor through a static field and a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaTallPanelEntityTreatmentType {
    public static final IrmaTallPanelEntityTreatmentTypeProvider Companion = IrmaTallPanelEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // The interface list is built from three other classes' static type fields, and reading
        // each field triggers that class's initialization before the list is created.
        type = new ObjectType("IrmaTallPanelEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));
    }
}
