/*
 * Holds the Apollo ObjectType descriptor for PinotEntityLoggingData, which is built once at class
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotEntityLoggingDataType {
    public static final PinotEntityLoggingDataTypeCompanion Companion = new PinotEntityLoggingDataTypeCompanion();
    /**
     * The empty lists mean no key fields and no interfaces. Companion.getType returns this same
     * instance.
     */
    public static final ObjectType type = new ObjectType("PinotEntityLoggingData", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEntityLoggingDataTypeCompanion {
        private PinotEntityLoggingDataTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
