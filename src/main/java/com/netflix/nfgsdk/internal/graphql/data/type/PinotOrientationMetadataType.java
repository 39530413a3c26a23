package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotOrientationMetadataType {
    public static final PinotOrientationMetadataTypeCompanion Companion = new PinotOrientationMetadataTypeCompanion(null);
    /**
     * Plain object type. Mask 6 sends both null lists to their defaults.
     */
    public static final ObjectType type = new ObjectType("PinotOrientationMetadata", null, null, 6, null);
}
