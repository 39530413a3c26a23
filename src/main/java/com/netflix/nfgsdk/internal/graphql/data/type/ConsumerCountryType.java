package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ConsumerCountryType {
    public static final ConsumerCountryTypeCompanion Companion = new ConsumerCountryTypeCompanion(null);
    /**
     * Implements only Node. Mask 2 defaults the key fields but keeps this list.
     */
    public static final ObjectType type = new ObjectType("ConsumerCountry", null, CollectionsKt.listOf(NodeType.Companion.getType()), 2, null);
}
