/*
 * Builds the object-type descriptor IrmaEpisodicBillboardEntityTreatment, with no key fields, as
 * an implementer of four interfaces. One of them is IrmaBillboardEntity.type, the interface named
 * IrmaEntityTreatment. A private-constructor holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaEpisodicBillboardEntityTreatmentType {
    public static final IrmaEpisodicBillboardEntityTreatmentHolder companion = new IrmaEpisodicBillboardEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Adds PinotButtonContainerType to the three interfaces that the horizontal-artwork and
        // ranked-boxshot treatments also implement.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type, PinotButtonContainerType.type});
        type = new ObjectType("IrmaEpisodicBillboardEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaEpisodicBillboardEntityTreatmentHolder {
        private IrmaEpisodicBillboardEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
