/*
 * Declares the Apollo ObjectType descriptor for ContentAdvisoryReason, with no key fields and no
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContentAdvisoryReasonType {
    public static final ContentAdvisoryReasonCompanion Companion = ContentAdvisoryReasonCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("ContentAdvisoryReason", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
