/*
 * Builds the object-type descriptor PinotPostPlayPreviewTileEntityTreatment, with no key fields,
 * as an implementer of two interfaces: a button container and a unified entity container. A single
 * private-constructor holder returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayPreviewTileEntityTreatmentType {
    public static final PinotPostPlayPreviewTileEntityTreatmentHolder companion = new PinotPostPlayPreviewTileEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Uses the same two interfaces, in the same order, as
        // PinotPostPlayStandardTeaserEntityTreatmentType.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotPostPlayPreviewTileEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPostPlayPreviewTileEntityTreatmentHolder {
        private PinotPostPlayPreviewTileEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
