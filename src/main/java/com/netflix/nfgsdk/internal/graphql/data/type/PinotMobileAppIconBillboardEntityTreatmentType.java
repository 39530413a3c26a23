/*
 * Builds the object-type descriptor PinotMobileAppIconBillboardEntityTreatment, with no key
 * fields, as an implementer of five interfaces. Its list is the longest among the treatment types
 * declared alongside it. A single private-constructor holder returns the descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconBillboardEntityTreatmentType {
    public static final PinotMobileAppIconBillboardEntityTreatmentHolder companion = new PinotMobileAppIconBillboardEntityTreatmentHolder();
    public static final ObjectType type;

    static {
        // Joins the billboard interfaces used by the awards treatment (base billboard, button
        // container) with the callouts and content-metadata interfaces used by the app-icon
        // treatments. PinotUnifiedEntityContainerType comes last.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotMobileAppIconBillboardEntityTreatment", java.util.Collections.emptyList(), typeSets);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMobileAppIconBillboardEntityTreatmentHolder {
        private PinotMobileAppIconBillboardEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
