/*
 * Holds the Apollo ObjectType descriptor for NGPProgress_Snapshot, which is built once at class
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProgressSnapshotType {
    public static final ProgressSnapshotTypeCompanion Companion = new ProgressSnapshotTypeCompanion();
    /**
     * Unlike the progress error types, it implements no interface and has no key fields.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_Snapshot", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class ProgressSnapshotTypeCompanion {
        private ProgressSnapshotTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
