/*
 * Holds the Apollo ObjectType descriptor for PinotTripleWideBoxshotEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTripleWideBoxshotEntityTreatmentType {
    public static final PinotTripleWideBoxshotEntityTreatmentTypeCompanion Companion = new PinotTripleWideBoxshotEntityTreatmentTypeCompanion();
    /**
     * It implements only PinotUnifiedEntityContainerType and has no key fields. This instance is
     * listed among the members of the PinotUIEntity union.
     */
    public static final ObjectType type = new ObjectType("PinotTripleWideBoxshotEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTripleWideBoxshotEntityTreatmentTypeCompanion {
        private PinotTripleWideBoxshotEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
