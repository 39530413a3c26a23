/*
 * Declares the Apollo ObjectType PinotDownloadsForYouHeaderEntityTreatment, recorded as
 * implementing the one interface in PinotUnifiedEntityContainerType, and exposes it through a
 * static field and a companion getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotDownloadsForYouHeaderEntityTreatmentType {
    public static final PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion Companion = new PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion();
    /**
     * listOf with a single argument yields a one-element read-only list.
     */
    public static final ObjectType type = new ObjectType("PinotDownloadsForYouHeaderEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
