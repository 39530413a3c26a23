package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureUnavailableType {
    public static final FeatureUnavailableHolder companion = new FeatureUnavailableHolder(null);
    /**
     * Unlike most of its neighbours, this schema name has no NGP or Pinot prefix.
     */
    public static final ObjectType type = new ObjectType("FeatureUnavailable", null, null, 6, null);
}
