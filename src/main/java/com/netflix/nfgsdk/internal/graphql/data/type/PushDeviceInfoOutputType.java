/*
 * Declares the Apollo ObjectType PushDeviceInfoOutput with no key fields or interfaces, held in a
 * static field and returned by the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PushDeviceInfoOutputType {
    public static final PushDeviceInfoOutputTypeCompanion Companion = new PushDeviceInfoOutputTypeCompanion();
    public static final ObjectType type = new ObjectType("PushDeviceInfoOutput", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PushDeviceInfoOutputTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PushDeviceInfoOutputTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
