package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotHawkinsButtonType {
    public static final PinotHawkinsButtonTypeCompanion Companion = new PinotHawkinsButtonTypeCompanion(null);
    /**
     * Mask 6 leaves key fields and interfaces at their defaults.
     */
    public static final ObjectType type = new ObjectType("PinotHawkinsButton", null, null, 6, null);
}
