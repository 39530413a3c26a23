/*
 * Holds the Apollo ObjectType descriptor for NGPProgress_ValidationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProgressValidationErrorType {
    public static final ProgressValidationErrorTypeCompanion Companion = new ProgressValidationErrorTypeCompanion();
    /**
     * It implements ProgressErrorInterfaceType, read from that class's static field, and has no
     * key fields. Companion.getType returns this same instance.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_ValidationError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterfaceType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class ProgressValidationErrorTypeCompanion {
        private ProgressValidationErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
