/*
 * Holds the Apollo ObjectType descriptor for PinotPostPlayStandardTitleArtEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayStandardTitleArtEntityTreatmentType {
    public static final PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion Companion = new PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion();
    /**
     * Its one interface, PinotUnifiedEntityContainerType, is initialized when read here, and there
     * are no key fields. This instance is a member of the PinotUIEntity union.
     */
    public static final ObjectType type = new ObjectType("PinotPostPlayStandardTitleArtEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion {
        private PinotPostPlayStandardTitleArtEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
