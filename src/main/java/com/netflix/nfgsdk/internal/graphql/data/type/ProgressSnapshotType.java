package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProgressSnapshotType {
    public static final ProgressSnapshotTypeCompanion Companion = new ProgressSnapshotTypeCompanion(null);
    /**
     * Mask 6 sets bits 1 and 2, so both nulls are defaulted.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_Snapshot", null, null, 6, null);
}
