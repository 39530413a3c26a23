package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotCountdownHawkinsButton {
    public static final PinotCountdownHawkinsButtonCompanion Companion = new PinotCountdownHawkinsButtonCompanion(null);
    /**
     * Mask 6 sets defaults for the second and third arguments, ignoring both nulls.
     */
    public static final ObjectType type = new ObjectType("PinotCountdownHawkinsButton", null, null, 6, null);
}
