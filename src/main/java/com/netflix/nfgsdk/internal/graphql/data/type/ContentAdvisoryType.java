package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ContentAdvisoryType {
    public static final ContentAdvisoryTypeCompanion Companion = new ContentAdvisoryTypeCompanion(null);
    /**
     * The single interface comes from ContentAdvisoryEntity through its lowercase companion field.
     */
    public static final ObjectType type = new ObjectType("ContentAdvisory", null, CollectionsKt.listOf(ContentAdvisoryEntity.companion.getType()), 2, null);
}
