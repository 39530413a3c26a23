/*
 * Builds the object-type descriptor PinotAwardsBillboardEntityTreatment, with no key fields, as an
 * implementer of three interfaces: a base billboard, a button container and a unified entity
 * container. A private-constructor holder returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotAwardsBillboardEntityTreatmentType {
    public static final PinotAwardsBillboardEntityTreatmentHolder companion = new PinotAwardsBillboardEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Reading these fields initializes each interface's class first, so no list entry is built
        // before its descriptor is assigned.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotAwardsBillboardEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotAwardsBillboardEntityTreatmentHolder {
        private PinotAwardsBillboardEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
