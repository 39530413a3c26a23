/*
 * Holds the Apollo ObjectType descriptor for NGPProgress_SnapshotChecksumError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ProgressSnapshotChecksumErrorType {
    public static final ProgressSnapshotChecksumErrorTypeCompanion Companion = new ProgressSnapshotChecksumErrorTypeCompanion();
    /**
     * Its only interface is ProgressErrorInterfaceType, which it shares with the slot-not-found
     * and validation error types. It has no key fields.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SnapshotChecksumError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterfaceType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class ProgressSnapshotChecksumErrorTypeCompanion {
        private ProgressSnapshotChecksumErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
