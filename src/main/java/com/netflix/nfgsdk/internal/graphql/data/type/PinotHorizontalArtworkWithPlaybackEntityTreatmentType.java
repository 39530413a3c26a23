/*
 * Declares the Apollo ObjectType PinotHorizontalArtworkWithPlaybackEntityTreatment, implementing
 * the one interface from PinotUnifiedEntityContainerType, with no key fields. It is stored in a
 * static field and returned by the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotHorizontalArtworkWithPlaybackEntityTreatmentType {
    public static final PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion Companion = new PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotHorizontalArtworkWithPlaybackEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the same static instance on each call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
