/*
 * Builds the object-type descriptor PinotAppIconEntityTreatment, with no key fields, as an
 * implementer of three interfaces read from sibling classes. A single private-constructor holder
 * returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconEntityTreatmentType {
    public static final PinotAppIconEntityTreatmentHolder companion = new PinotAppIconEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Uses the same three interfaces as PinotMobileAppIconDetailCardEntityTreatmentType. The
        // mobile billboard treatment adds two more.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotAppIconEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotAppIconEntityTreatmentHolder {
        private PinotAppIconEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
