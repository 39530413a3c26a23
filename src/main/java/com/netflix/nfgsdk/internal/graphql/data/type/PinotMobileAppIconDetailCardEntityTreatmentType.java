/*
 * Builds the object-type descriptor PinotMobileAppIconDetailCardEntityTreatment, with no key
 * fields, as an implementer of three interfaces read from sibling classes. A private-constructor
 * holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconDetailCardEntityTreatmentType {
    public static final PinotMobileAppIconDetailCardEntityTreatmentHolder companion = new PinotMobileAppIconDetailCardEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Lists the same three interfaces as PinotAppIconEntityTreatmentType, in the same order:
        // callouts container, content-metadata container, unified entity container.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotMobileAppIconDetailCardEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMobileAppIconDetailCardEntityTreatmentHolder {
        private PinotMobileAppIconDetailCardEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
