package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContentAdvisoryReasonType {
    public static final ContentAdvisoryReasonTypeCompanion Companion = new ContentAdvisoryReasonTypeCompanion(null);
    /**
     * Mask 6 leaves key fields and interfaces at their defaults.
     */
    public static final ObjectType type = new ObjectType("ContentAdvisoryReason", null, null, 6, null);
}
