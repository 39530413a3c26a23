/*
 * Declares the Apollo ObjectType PinotReminderBillboardEntityTreatment, recorded as implementing
 * five interfaces: the base billboard treatment, PinotButtonContainer,
 * PinotCalloutsEntityContainer, the content-metadata container and the unified entity container. A
 * static field holds it and the companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotReminderBillboardEntityTreatmentType {
    public static final PinotReminderBillboardEntityTreatmentTypeCompanion Companion = new PinotReminderBillboardEntityTreatmentTypeCompanion();
    /**
     * Reading all five interface fields initializes their classes before this descriptor is built.
     */
    public static final ObjectType type = new ObjectType("PinotReminderBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotReminderBillboardEntityTreatmentTypeCompanion {
        private PinotReminderBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
