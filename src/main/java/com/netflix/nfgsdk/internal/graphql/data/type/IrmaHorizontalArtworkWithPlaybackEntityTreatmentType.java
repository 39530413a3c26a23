/*
 * Builds the object-type descriptor IrmaHorizontalArtworkWithPlaybackEntityTreatment, with no key
 * fields, as an implementer of three interfaces read from sibling classes. A single holder returns
 * the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaHorizontalArtworkWithPlaybackEntityTreatmentType {
    public static final IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder companion = new IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Uses the same three interfaces, in the same order, as
        // IrmaRankedBoxshotEntityTreatmentType. The episodic treatment adds a fourth.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type});
        type = new ObjectType("IrmaHorizontalArtworkWithPlaybackEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder {
        private IrmaHorizontalArtworkWithPlaybackEntityTreatmentHolder() {
        }

        /**
         * Reads the static field at call time, after the static block has assigned it.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
