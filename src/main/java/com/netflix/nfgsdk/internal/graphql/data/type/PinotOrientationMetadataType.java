/*
 * Declares the Apollo ObjectType PinotOrientationMetadata, with no key fields or interfaces, held
 * in a static field and returned by the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotOrientationMetadataType {
    public static final PinotOrientationMetadataTypeCompanion Companion = new PinotOrientationMetadataTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotOrientationMetadata", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotOrientationMetadataTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotOrientationMetadataTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
