/*
 * Builds the object-type descriptor IrmaRankedBoxshotEntityTreatment, with no key fields, as an
 * implementer of three interfaces read from sibling classes. A private-constructor holder returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaRankedBoxshotEntityTreatmentType {
    public static final IrmaRankedBoxshotEntityTreatmentHolder companion = new IrmaRankedBoxshotEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Reading IrmaBillboardEntity.type here initializes that class, so the interface
        // descriptor IrmaEntityTreatment exists before this list is built.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type});
        type = new ObjectType("IrmaRankedBoxshotEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaRankedBoxshotEntityTreatmentHolder {
        private IrmaRankedBoxshotEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
